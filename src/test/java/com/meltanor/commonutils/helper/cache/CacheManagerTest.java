/*
 * Robolectric tests for the cache helpers. They cover CacheManager's static memory-then-disk
 * lookup and removal, MemoryCache holding a non-bitmap value, and DiskCache letting go of its
 * files over repeated writes and reads.
 */
package com.meltanor.commonutils.helper.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void bitmapComesBackFromMemoryThenFromDiskAndIsRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        CacheManager.init(context);
        CacheManager.put("avatar", bitmap);
        // assertSame requires the very instance that was put, which proves this read came from
        // memory.
        assertSame(bitmap, CacheManager.get("avatar"));

        CacheManager.init(context); // a new memory cache over the same directory
        // After the re-init the memory layer is empty, so the 8 by 6 size shows the bitmap was
        // decoded back from disk.
        Bitmap fromDisk = (Bitmap) CacheManager.get("avatar");
        assertEquals(8, fromDisk.getWidth());
        assertEquals(6, fromDisk.getHeight());

        // remove must clear both layers: CacheManager.get returns null, and a fresh DiskCache on
        // the same context finds nothing.
        CacheManager.remove("avatar");
        assertNull(CacheManager.get("avatar"));
        assertNull(new DiskCache(context).getBitmap("avatar"));
    }

    @Test
    public void memoryKeepsValuesOfAnyTypeAndDiskLetsGoOfItsFiles() {
        // A capacity of 1 is enough for the single entry, and the Integer value shows MemoryCache
        // is not limited to bitmaps.
        MemoryCache memory = new MemoryCache(1);
        memory.put("count", 5);
        assertEquals(5, memory.get("count"));

        DiskCache disk = new DiskCache(RuntimeEnvironment.getApplication(), "files");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // /proc/self/fd lists the process's open file descriptors. After 20 put-and-get rounds
        // fewer than 10 extra may remain, so each round must close its streams.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            disk.putBitmap("b", bitmap);
            assertEquals(8, disk.getBitmap("b").getWidth());
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }
}

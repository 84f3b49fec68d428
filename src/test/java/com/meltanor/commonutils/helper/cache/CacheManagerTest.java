package com.meltanor.commonutils.helper.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void bitmapComesBackFromMemoryThenFromDiskAndIsRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        CacheManager.init(context);
        CacheManager.put("avatar", bitmap);
        assertSame(bitmap, CacheManager.get("avatar"));

        CacheManager.init(context); // a new memory cache over the same directory
        Bitmap fromDisk = (Bitmap) CacheManager.get("avatar");
        assertEquals(8, fromDisk.getWidth());
        assertEquals(6, fromDisk.getHeight());

        CacheManager.remove("avatar");
        assertNull(CacheManager.get("avatar"));
        assertNull(new DiskCache(context).getBitmap("avatar"));
    }
}

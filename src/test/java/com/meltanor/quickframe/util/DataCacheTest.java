/*
 * Checks DataCache, a singleton that must be initialised with a Context before use, for plain
 * strings and for objects read back by class, including after it is initialised again. A removed
 * key reads back as an empty string rather than null.
 */
package com.meltanor.quickframe.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {
    static class Bean {
        String name;
    }

    @Test
    public void storesInMemoryAndOnDisk() {
        Context context = RuntimeEnvironment.getApplication();
        DataCache cache = DataCache.getInstance();
        cache.init(context);
        Bean bean = new Bean();
        bean.name = "Li";
        cache.put("text", "hello");
        // The bean is stored as an object and read back with its class, so its fields must survive
        // the round trip.
        cache.put("bean", bean);
        assertEquals("hello", cache.getString("text"));

        cache.init(context); // a fresh memory cache: values come back from disk
        assertEquals("hello", cache.getString("text"));
        assertEquals("Li", cache.get("bean", Bean.class).name);

        cache.remove("text");
        assertEquals("", cache.getString("text"));
    }
}

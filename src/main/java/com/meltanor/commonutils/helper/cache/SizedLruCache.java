package com.meltanor.commonutils.helper.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Sizes are in kilobytes, so the maxSize given to this cache is a kilobyte budget.
 */
class SizedLruCache extends LruCache<String, Object> {
    final MemoryCache owner;

    SizedLruCache(MemoryCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Object value) {
        // Integer division means values under 1 KB count as 0. For example, a 300-byte string
        // costs nothing against the limit. Other types cost nothing as well.
        if (value instanceof Bitmap) {
            return ((Bitmap) value).getByteCount() / 1024;
        } else if (value instanceof String) {
            return ((String) value).getBytes().length / 1024;
        }
        return 0;
    }
}

package com.meltanor.commonutils.helper.cache;

import android.support.v4.util.LruCache;

/**
 * @description 基于 LruCache 类的内存缓存类
 */
public class MemoryCache  {
    private LruCache<String,Object> cache;

    public MemoryCache(){
        this((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024 / 8));
    }

    /**
     * maxSize is in megabytes, converted to the kilobyte units of SizedLruCache. For example, 16
     * becomes 16,384.
     */
    public MemoryCache(int maxSize){
        cache = new SizedLruCache(this,maxSize*1024);
    }


    public Object get(String key){
        if(cache!=null) {
            return cache.get(key);
        }
        return null;
    }

    /**
     * A new value replaces an existing entry, as the disk cache does. Null values are ignored.
     */
    public Object put(String key,Object value){
        Object oldValue = get(key);
        if(cache!=null && value!=null){
            return cache.put(key, value);
        }
        return oldValue;
    }


    public void remove(String key){
        if(cache!=null){
            cache.remove(key);
        }
    }

}

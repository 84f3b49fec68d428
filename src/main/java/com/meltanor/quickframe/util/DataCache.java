/*
 * Process-wide singleton over CacheManager that stores strings and bitmaps as they are and any
 * other object as a JSON string. init hands the context to CacheManager.init and only prints a
 * failure. get chooses how to read from the requested class, put chooses how to write from the
 * object's runtime type, and putting null removes the key.
 */
package com.meltanor.quickframe.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.meltanor.commonutils.helper.JsonUtils;
import com.meltanor.commonutils.helper.cache.CacheManager;

public class DataCache {

    private static DataCache instance;

    private DataCache() {
    }

    public synchronized static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public void remove(String key) {
        CacheManager.remove(key);
    }

    /**
     * 初始化缓存
     */
    public void init(Context context) {
        try {
            CacheManager.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" instead of null when the key is missing or null.
     */
    public String getString(String key) {
        String s = get(key, String.class);
        if (s != null) {
            return s;
        }
        return "";
    }

    /**
     * A null key returns null; types other than String and Bitmap are read as a string and parsed
     * with JsonUtils.fromJson into clazz, matching how put stored them.
     */
    public <T> T get(String key, Class<T> clazz) {
        if (key == null)
            return null;
        Object obj = null;
        if (clazz.getName().equals(String.class.getName())) {
            obj = CacheManager.getString(key);
        } else if (clazz.getName().equals(Bitmap.class.getName())) {
            obj = CacheManager.get(key);
        } else {
            obj = CacheManager.getString(key);
            if (obj != null) {
                obj = JsonUtils.fromJson(obj.toString(), clazz);
            }
        }
        return (T) obj;
    }

    public void put(String key, Object obj) {
        if (key == null)
            return;
        if (obj == null) {
            remove(key);
            return;
        }
        if (obj instanceof String) {
            CacheManager.put(key, obj);
        } else if (obj instanceof Bitmap) {
            CacheManager.put(key, obj);
        } else {
            CacheManager.put(key, JsonUtils.toJson(obj));
        }
    }

}

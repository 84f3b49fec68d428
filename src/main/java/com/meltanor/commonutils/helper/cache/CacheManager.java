/*
 * Routes cache reads and writes to a memory LRU cache, a disk cache, or both, based on the static
 * cacheMode. cacheMode starts at 0 (both caches) because an int field defaults to zero. init must
 * run first, since it builds only the caches the mode needs, and until then every operation does
 * nothing or returns null. In dual mode, writes go to disk first and reach memory only if the disk
 * write succeeds. Reads check memory first and fill it from disk on a miss.
 */
package com.meltanor.commonutils.helper.cache;

import android.content.Context;
import android.text.TextUtils;

public class CacheManager {
    /**
     * Both caches are built by init; in dual mode each operation needs both to be non-null,
     * otherwise it does nothing or returns null.
     */
    private static DiskCache diskCache;
    private static MemoryCache memoryCache;

    //缓存方式：0：双缓存，1：单内存缓存，2：单磁盘缓存
    private static int cacheMode;//默认双缓存

    private static int memorySizeMb;//内存缓存大小
    private static int diskSizeMb;//磁盘缓存大小
    private static String diskCacheName = "";//磁盘缓存存放目录

    public static void init(Context context) {
        initCache(context);
    }


    /**
     * 缓存模式为单磁盘缓存或双缓存，配置磁盘缓存
     */
    private static void initDiskCache(Context context) {
        // Sizes are converted from MB to bytes, so diskSizeMb 20 gives 20 * 1024 * 1024 =
        // 20971520, the same as DiskCache's own default; a non-positive size or an empty name
        // falls back to the matching constructor default.
        if (diskSizeMb > 0 && !TextUtils.isEmpty(diskCacheName)) {
            //自定义缓存大小和目录
            diskCache = new DiskCache(context, diskCacheName, diskSizeMb * 1024 * 1024);
        } else if (diskSizeMb > 0) {
            //自定义缓存大小
            diskCache = new DiskCache(context, diskSizeMb * 1024 * 1024);
        } else if (!TextUtils.isEmpty(diskCacheName)) {
            //自定义缓存目录
            diskCache = new DiskCache(context, diskCacheName);
        } else {
            //默认
            diskCache = new DiskCache(context);
        }
    }

    /**
     * 初始化缓存
     */
    private static void initCache(Context context) {
        // Any mode other than 0, 1 or 2 builds no cache, so later calls do nothing and reads
        // return null.
        switch (cacheMode) {
            case 0:
                initDiskCache(context);
                initMemoryCache();
                break;
            case 1:
                initMemoryCache();
                break;
            case 2:
                initDiskCache(context);
                break;
        }
    }

    /**
     * 缓存模式为单内存缓存或双缓存，配置内存缓存
     */
    private static void initMemoryCache() {
        // MemoryCache counts in KB, so memorySizeMb 8 becomes a limit of 8192 KB; with no size
        // given it uses one eighth of the heap limit.
        if (memorySizeMb > 0) {
            //自定义内存缓存大小
            memoryCache = new MemoryCache(memorySizeMb);
        } else {
            memoryCache = new MemoryCache();
        }
    }

    public static void put(String key, Object value) {
        switch (cacheMode) {
            case 0://缓存处理
                if (memoryCache != null && diskCache != null) {
                    // DiskCache.put accepts only Bitmap or String, so in dual mode any other value
                    // type is stored nowhere, although single memory mode does keep it.
                    if (diskCache.put(key, value)) {
                        memoryCache.put(key, value);
                    }
                }
                break;
            case 1://单内存缓存
                if (memoryCache != null) {
                    memoryCache.put(key, value);
                }
                break;
            case 2://单磁盘缓存
                if (diskCache != null) {
                    diskCache.put(key, value);
                }
                break;
        }
    }

    public static void remove(String key) {
        switch (cacheMode) {
            case 0://缓存处理
                if (memoryCache != null && diskCache != null) {
                    memoryCache.remove(key);
                    diskCache.remove(key);
                }
                break;
            case 1://单内存缓存
                if (memoryCache != null) {
                    memoryCache.remove(key);
                }
                break;
            case 2://单磁盘缓存
                if (diskCache != null) {
                    diskCache.remove(key);
                }
                break;
        }
    }

    public static Object getString(String key) {
        switch (cacheMode) {
            case 0://缓存处理
                if (memoryCache != null && diskCache != null) {
                    Object value = memoryCache.get(key);
                    if (value == null) {
                        // On a memory miss the disk string is copied into memory; a null from disk
                        // is not stored, because MemoryCache.put ignores null values.
                        value = diskCache.getString(key);
                        memoryCache.put(key, value);
                    }
                    return value;
                }
                return null;
            case 1://单内存缓存
                if (memoryCache != null) {
                    return memoryCache.get(key);
                }
                return null;
            case 2://单磁盘缓存
                if (diskCache != null) {
                    return diskCache.getString(key);
                }
                return null;
            default:
                return null;
        }
    }

    public static Object get(String key) {
        switch (cacheMode) {
            case 0://缓存处理
                if (memoryCache != null && diskCache != null) {
                    Object value = memoryCache.get(key);
                    if (value == null) {
                        // This is the same read-through as getString, but the disk entry is
                        // decoded as a Bitmap, so a key saved as a string reads back as null when
                        // memory has no copy.
                        value = diskCache.getBitmap(key);
                        memoryCache.put(key, value);
                    }
                    return value;
                }
                return null;
            case 1://单内存缓存
                if (memoryCache != null) {
                    return memoryCache.get(key);
                }
                return null;
            case 2://单磁盘缓存
                if (diskCache != null) {
                    return diskCache.getBitmap(key);
                }
                return null;
            default:
                return null;
        }
    }
}

/*
 * Stores strings and PNG-encoded bitmaps on disk through DiskLruCache, one value per entry, under
 * the MD5 hex of the caller's key. The constructors pick a directory under the external cache dir
 * when one is available, otherwise the internal one, create it, and open the cache with the app's
 * versionCode. If opening fails, the exception is only printed and diskLruCache stays null. After
 * that, reads return null, writes return false and remove does nothing.
 */
package com.meltanor.commonutils.helper.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.jakewharton.disklrucache.DiskLruCache;

/**
 * @description 基于 DiskLruCache 的硬盘缓存类
 */
public class DiskCache {
    /**
     * 20 MB in bytes: 1024 * 1024 * 20 = 20971520.
     */
    private static int DEFAULT_SIZE = 1024 * 1024 * 20;
    private DiskLruCache diskLruCache;
    private File cacheDir = null;

    public DiskCache(Context context) {
        this(context, "diskLruCache", DEFAULT_SIZE);
    }

    public DiskCache(Context context, int maxSize) {
        this(context, "diskLruCache", maxSize);
    }

    public DiskCache(Context context, String mName) {
        this(context, mName, DEFAULT_SIZE);
    }

    @SuppressWarnings("ConstantConditions")
    public DiskCache(Context context, String mName, int maxSize) {
        try {
            cacheDir = ensureDir(context, mName);
            // valueCount 1 means each entry holds a single value, read and written at index 0
            // below; passing versionCode makes DiskLruCache discard existing entries when the app
            // version changes.
            diskLruCache = DiskLruCache.open(cacheDir, getAppVersion(context), 1, maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fallback version used when the package lookup fails, so the cache can still open.
        return 1;
    }

    private File ensureDir(Context context, String name) {
        File cacheDir = resolveDir(context, name);
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    private File resolveDir(Context context, String name) {
        String cachePath;
        // External storage is used when it is mounted or built in, but only if getExternalCacheDir
        // returns a directory; otherwise the internal cache dir holds the named subdirectory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath, name);
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes 255 and prints
            // "ff"; single digits get a leading zero, so 10 becomes "0a" and every byte yields two
            // characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();

    }

    private String hashKey(String key) {
        String cacheKey;
        try {
            // Hashing gives file-safe names of 32 hex characters; if MD5 is unavailable the
            // decimal hashCode is used instead, which different keys can share.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public String getString(String key) {
        String value = null;
        key = hashKey(key);
        try {
            if (diskLruCache != null) {
                DiskLruCache.Snapshot snapShot = diskLruCache.get(key);
                if (snapShot != null) {
                    value = snapShot.getString(0);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        key = hashKey(key);
        try {
            if (diskLruCache != null) {
                DiskLruCache.Snapshot snapShot = diskLruCache.get(key);
                if (snapShot != null) {
                    InputStream is = snapShot.getInputStream(0);
                    // decodeStream returns null when the bytes are not an image, such as an entry
                    // written by putString.
                    bitmap = BitmapFactory.decodeStream(is);
                    snapShot.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public boolean put(String key, Object o) {
        if (o instanceof Bitmap) {
            return putBitmap(key, (Bitmap) o);
        } else if (o instanceof String) {
            return putString(key, (String) o);
        }
        return false;
    }


    public boolean putString(String key, String value) {
        key = hashKey(key);
        try {
            if (diskLruCache != null) {
                DiskLruCache.Editor editor = diskLruCache.edit(key);
                // edit returns null while another edit of the same entry is in progress, and the
                // write then returns false.
                if (editor != null) {
                    editor.set(0, value);
                    // Only a non-null value is committed and reported as true; a null value aborts
                    // the edit.
                    if (value != null) {
                        editor.commit();
                        return true;
                    } else {
                        editor.abort();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean putBitmap(String key, Bitmap bitmap) {
        key = hashKey(key);
        try {
            if (diskLruCache != null) {
                DiskLruCache.Editor editor = diskLruCache.edit(key);
                if (editor != null) {
                    OutputStream stream = editor.newOutputStream(0);
                    // A null bitmap writes nothing, yet the empty entry is still committed and
                    // true is returned; getBitmap later decodes it to null.
                    compressBitmap(bitmap, stream);
                    if (stream != null) {
                        stream.close();
                        editor.commit();
                        return true;
                    } else {
                        editor.abort();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private OutputStream compressBitmap(Bitmap bitmap, OutputStream os) {
        if (bitmap != null) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return os;
    }

    public void remove(String key) {
        try {
            if (diskLruCache != null) {
                // The key is hashed the same way as in put and get, so it names the same entry.
                diskLruCache.remove(hashKey(key));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

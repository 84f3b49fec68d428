/*
 * Typed write, read and remove wrappers over one private SharedPreferences file named by NAME. put
 * and get choose the typed editor method or getter from the runtime simple class name of the value
 * or default. A key must therefore be read with a default of the type it was stored as;
 * SharedPreferences throws ClassCastException on a mismatch. Writes and removals are applied
 * asynchronously with apply.
 */
package com.meltanor.commonutils.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String NAME = "compp100";

    /**
     * 移除某key值已经对应的值
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 存储
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {
        if (object == null) {
            return;
        }
        // Dispatch is by simple name: an Integer goes through putInt, while a Double or any other
        // type matches no branch, so nothing is stored even though apply still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        editor.apply();
    }

    /**
     * 读取
     *
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // defaultObject must be non-null because its class picks the getter, and a default of an
        // unsupported type returns null. Example: get(ctx, "count", 0) autoboxes 0 to Integer,
        // calls getInt and returns the boxed int as Object.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}

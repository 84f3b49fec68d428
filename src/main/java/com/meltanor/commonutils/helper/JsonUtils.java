/*
 * Static helpers that convert between JSON text and Java objects with Gson, plus a reflection
 * helper that pulls a generic type argument out of a class. Each converter builds its own Gson
 * through createGson and runs the conversion inside a try block. Failure is reported by returning
 * null, or an empty string from toJson, after logging, so callers must null-check every result.
 * getJsonValue reuses parseJsonObject to get a tree and reads one top-level member.
 * getSuperTypeArgument yields a Type that can be passed to fromJsonType.
 */
package com.meltanor.commonutils.helper;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * json解析工具
 */

public class JsonUtils {

    /**
     * 将json串转为指定逻辑类型
     */
    public static <T> T fromJson(String json, Class<T> tClass) {

        // Both null and empty input return null without invoking Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T t = null;
        Gson gson = createGson();
        try {
            t = gson.fromJson(json, tClass);
        } catch (Exception e) {
            // Parse failures are logged at info level and swallowed, so the caller only sees null,
            // the same result a JSON literal null would give.
            Log.i("JsonUtils", "Json解析异常" + e.getMessage());
            return null;
        }
        return t;
    }

    /**
     * json转为指定类型
     *
     * @param value
     * @param type
     * @return
     */
    public static <T> T fromJsonType(String value, Type type) {
        // Unlike fromJson, only null is rejected here; an empty or malformed string goes on to
        // Gson, and any exception leaves result at null.
        if (value == null) {
            return null;
        }
        T result = null;
        try {
            Gson gson = createGson();
            result = gson.fromJson(value, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取json中指定key里的json元素
     *
     * @param response
     * @param key
     * @return
     */
    public static JsonElement getJsonValue(String response, String key) {
        if (response == null) {
            return null;
        }
        JsonElement jsonElement = null;
        try {
            // A null tree, a top-level array or primitive, or a missing key all end as null: the
            // first two throw inside the try, and get returns null for the last. Example: response
            // {"a":1} with key a gives the primitive 1, and key b gives null.
            jsonElement = JsonUtils.parseJsonObject(response).getAsJsonObject().get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonElement;
    }

    /**
     * 解析为JsonElement
     *
     * @param response
     * @return
     */
    public static JsonElement parseJsonObject(String response) {
        if (response == null) {
            return null;
        }
        JsonElement jsonElement = null;
        try {
            // Malformed text makes the parser throw; the stack trace is printed and null is
            // returned.
            jsonElement = new JsonParser().parse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonElement;
    }

    public static <T> T fromJsonElement(JsonElement response, Class<T> clazz) {
        if (response == null) {
            return null;
        }
        T result = null;
        try {
            Gson gson = createGson();
            result = gson.fromJson(response, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析范型
     *
     * @param subclass
     * @return
     */
    public static Type getSuperTypeArgument(Class<?> subclass) {
        // If the direct superclass is not parameterized (getGenericSuperclass returns a plain
        // Class), the argument is taken from the first generic interface instead. A class
        // extending Base<User> yields User; one extending Object and implementing Callback<User>
        // yields User through the interface branch. With neither, the index or the cast throws.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            ParameterizedType actualTypeArguments = (ParameterizedType) subclass.getGenericInterfaces()[0];
            Type type = actualTypeArguments.getActualTypeArguments()[0];
            return $Gson$Types.canonicalize(type);
        }
        ParameterizedType parameterizedType = (ParameterizedType) superclass;
        Type type = parameterizedType.getActualTypeArguments()[0];
        return $Gson$Types.canonicalize(type);
    }

    /**
     * A new Gson on every call, so no configuration or state is shared between conversions.
     */
    private static Gson createGson() {
        return new Gson();
    }

    public static String toJson(Object src) {
        if (src == null) {
            return null;
        }
        // A serialization failure leaves the empty string, while null input returns null, so
        // callers can tell the two cases apart.
        String result = "";
        try {
            Gson gson = createGson();
            result = gson.toJson(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Gson helpers for ResponseObserver. fromJson builds a fresh Gson in which JSON null reads as ""
 * for String fields and HashMap fields keep raw JsonElement values. getGenericType finds the type
 * argument of a callback class so responses can be decoded into it.
 */
package com.meltanor.retrofithttp.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

public class GsonUtils {
    /**
     * A null element yields null. Any parse exception is printed and also yields null, so callers
     * cannot tell failure from absence.
     */
    public static <T> T fromJson(JsonElement jsonElement, Type type) {
        if (jsonElement == null) {
            return null;
        }

        T result = null;
        try {
            Gson gson = createGson();
            result = gson.fromJson(jsonElement, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new StringTypeAdapterFactory());
        gsonBuilder.registerTypeAdapter(HashMap.class, new HashMapDeserializer());
        return gsonBuilder.create();
    }

    /**
     * For an anonymous class that implements a generic interface directly, the superclass is
     * Object, which is a plain Class. So the first type argument of the first interface is used.
     * Otherwise the superclass's first type argument is used. A non-parameterized class throws
     * ClassCastException.
     */
    public static Type getGenericType(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        return $Gson$Types.canonicalize((type instanceof Class) ? ((ParameterizedType) clazz
                .getGenericInterfaces()[0]).getActualTypeArguments()[0]
                : ((ParameterizedType) type).getActualTypeArguments()[0]);
    }

    public static class StringTypeAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // null 读取为空字符串
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // For a JSON number, nextString also returns its text. A boolean, object or array
            // throws.
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    public static class StringTypeAdapterFactory<T> implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null lets Gson use its other adapters for every non-String type.
            if (type.getRawType() != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringTypeAdapter();
        }
    }
}

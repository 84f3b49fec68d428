/*
 * Deserializes a JSON object into a HashMap keyed by its member names. Each value is kept as the
 * raw JsonElement, not converted to Java types. GsonUtils registers it for HashMap.
 */
package com.meltanor.retrofithttp.util.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

final class HashMapDeserializer implements JsonDeserializer<HashMap> {

    @Override
    public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A non-object element makes getAsJsonObject throw IllegalStateException. Keys keep the
        // object's member names.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue());
        }
        return hashMap;
    }

}

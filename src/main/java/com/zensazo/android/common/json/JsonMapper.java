package com.zensazo.android.common.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class JsonMapper {

    /**
     * A Gson instance can be shared across threads, so one instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T parseJsonObject(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}

package com.appsflyer.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The SDK's JSON converter, around one Gson. JSON names are the Java field names.
 * calbeRia(String, boolean) is called once at SDK start with a config value; nothing reads them back, so they are only kept.
 */
public class JsonConverter {
    private static String value;
    private static boolean flag;
    /**
     * Gson is thread-safe, so the shared converter can be used from any thread.
     */
    private final Gson gson = new Gson();

    public static void calbeRia(String value, boolean flag) {
        JsonConverter.value = value;
        JsonConverter.flag = flag;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Null or empty JSON gives null. Malformed JSON throws JsonSyntaxException.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}

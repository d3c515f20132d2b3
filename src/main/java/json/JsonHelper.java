/*
 * Typed getters over org.json that return a default the caller supplies instead of throwing. Each
 * getter checks has(name) first and then calls the strict getter, so a missing key and a value
 * that cannot be converted (e.g. "abc" for getInt) both yield the default. A null json reference
 * also ends in the default through the caught exception.
 */
package json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对JSON操作的扩展类
 *
 */
public class JsonHelper {

    public static int getInt(JSONObject json, String name, int defaultVal) {
        try {
            // org.json's getInt coerces numbers and numeric strings: "42" gives 42 and 3.9 gives
            // 3.
            return json.has(name) ? json.getInt(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

    public static long getLong(JSONObject json, String name, long defaultVal) {
        try {
            return json.has(name) ? json.getLong(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

    public static double getDouble(JSONObject json, String name, double defaultVal) {
        try {
            return json.has(name) ? json.getDouble(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

    public static boolean getBoolean(JSONObject json, String name, boolean defaultVal) {
        try {
            return json.has(name) ? json.getBoolean(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

    public static String getString(JSONObject json, String name, String defaultVal) {
        try {
            // getString turns non-string values into text, e.g. 5 becomes "5".
            return json.has(name) ? json.getString(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

    public static JSONArray getJSONArray(JSONObject json, String name, JSONArray defaultVal) {
        try {
            // A key holding a non-array value, such as an object, returns defaultVal.
            return json.has(name) ? json.getJSONArray(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

    public static JSONObject getJSONObject(JSONObject json, String name, JSONObject defaultVal) {
        try {
            return json.has(name) ? json.getJSONObject(name) : defaultVal;
        } catch (Exception ignore) {}
        return defaultVal;
    }

}

package com.bririrex.app.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static final String[] BODY_KEYS = {"body", "data"};

    private JsonUtils() {
    }

    /**
     * Returns the payload of a camera response. The first "body" or "data" member is used; it
     * may be an object, a string holding JSON, or an array of {"key": ..., "value": ...} pairs,
     * which is flattened into one object. Without such a member the response itself is returned,
     * and null gives an empty object, so callers can always use the opt methods.
     */
    public static JSONObject extractBody(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        for (String key : BODY_KEYS) {
            Object value = json.opt(key);
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
            if (value instanceof JSONArray) {
                JSONObject flat = flatten((JSONArray) value);
                if (flat != null) {
                    return flat;
                }
            }
            if (value instanceof String) {
                String text = ((String) value).trim();
                try {
                    if (text.startsWith("{")) {
                        return new JSONObject(text);
                    }
                    if (text.startsWith("[")) {
                        JSONObject flat = flatten(new JSONArray(text));
                        if (flat != null) {
                            return flat;
                        }
                    }
                } catch (JSONException e) {
                    Logger.w("JsonUtils", "body is not JSON: " + e.getMessage());
                }
            }
        }
        return json;
    }

    /**
     * Turns [{"key": k, "value": v}, ...] into {k: v, ...}; null when the array has another form.
     */
    private static JSONObject flatten(JSONArray array) {
        JSONObject result = new JSONObject();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null || !item.has("key")) {
                    return null;
                }
                result.put(item.optString("key"), item.opt("value"));
            }
        } catch (JSONException e) {
            return null;
        }
        return result;
    }

    /**
     * Maps the string at key to the value at the same index in values, ignoring case, e.g. with
     * names {"na", "on", "off"} and values {0, 1, 2} "off" gives 2. A number that is one of the
     * values is taken as is. A missing or unknown entry gives values[0].
     */
    public static int parseEnum(JSONObject json, String key, String[] names, int[] values) {
        int fallback = values.length > 0 ? values[0] : -1;
        if (json == null || !json.has(key)) {
            return fallback;
        }
        String text = json.optString(key).trim();
        int count = Math.min(names.length, values.length);
        for (int i = 0; i < count; i++) {
            if (names[i].equalsIgnoreCase(text)) {
                return values[i];
            }
        }
        try {
            int number = Integer.parseInt(text);
            for (int value : values) {
                if (value == number) {
                    return value;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return fallback;
    }
}

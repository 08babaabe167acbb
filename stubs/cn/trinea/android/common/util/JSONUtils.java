// Stand-in for trinea android-common's JSONUtils (cn.trinea.android.common.util.JSONUtils, also
// called under its shortened name cn.trinea.android.common.a.a, written a_2 in the app): reads a
// typed value from a JSON object or JSON text, giving the caller's default when the object is
// null, the text is not a JSON object, the key is missing or null, or the value has another type.
// Written from the app's calls; only the members they use.
package cn.trinea.android.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    private JSONUtils() {
    }

    private static boolean absent(JSONObject jsonObject, String key) {
        return jsonObject == null || key == null || jsonObject.isNull(key);
    }

    /**
     * Null when the text is null, empty or not a JSON object.
     */
    private static JSONObject parse(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        if (absent(jsonObject, key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String getString(String json, String key, String defaultValue) {
        return getString(parse(json), key, defaultValue);
    }

    /**
     * A numeric string such as "12" is read as its number.
     */
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (absent(jsonObject, key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        if (absent(jsonObject, key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONObject(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) {
        if (absent(jsonObject, key)) {
            return defaultValue;
        }
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * Each element is given as text, numbers included.
     */
    public static String[] getStringArray(JSONObject jsonObject, String key, String[] defaultValue) {
        JSONArray array = getJSONArray(jsonObject, key, null);
        if (array == null) {
            return defaultValue;
        }
        String[] values = new String[array.length()];
        try {
            for (int i = 0; i < values.length; i++) {
                values[i] = array.getString(i);
            }
        } catch (JSONException e) {
            return defaultValue;
        }
        return values;
    }

    public static String[] getStringArray(String json, String key, String[] defaultValue) {
        return getStringArray(parse(json), key, defaultValue);
    }
}

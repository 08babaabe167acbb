// Stand-in for trinea android-common's PreferencesUtils (cn.trinea.android.common.util.PreferencesUtils,
// also called under its shortened name cn.trinea.android.common.a.b): typed reads and writes of
// one private SharedPreferences file. Written from the app's calls; only the members they use.
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    /**
     * Every value the app stores through this class lives in this one file.
     */
    private static final String PREFERENCE_NAME = "android_common_preferences";

    private PreferencesUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }

    /**
     * Null when the key was never stored.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }
}

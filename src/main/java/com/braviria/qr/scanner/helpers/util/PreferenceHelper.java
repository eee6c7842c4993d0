package com.braviria.qr.scanner.helpers.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. A key that was never set reads as on.
 */
public class PreferenceHelper {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

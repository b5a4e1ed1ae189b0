/*
 * Reads and writes strings in one private preferences file; a missing key reads as null, and
 * writes go through apply, so they reach disk asynchronously.
 */
package com.dorrovo.argracesdk.utils;

import android.content.Context;

/** The SDK's own small key-value store (SharedPreferences "ArgSDK"). */
public class PreferencesUtils {

    private static final String FILE = "ArgSDK";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

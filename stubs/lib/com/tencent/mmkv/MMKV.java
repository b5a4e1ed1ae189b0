// Stand-in for Tencent MMKV, whose native library can't load on the JVM: the called members, kept
// in a SharedPreferences file under the root that initialize() names.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;

    private static String rootDir;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the root directory of the stores. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
        return this;
    }
}

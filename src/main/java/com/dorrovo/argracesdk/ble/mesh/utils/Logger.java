package com.dorrovo.argracesdk.ble.mesh.utils;

import android.util.Log;

/** The mesh stack's log, off unless enabled. */
public class Logger {

    private static boolean enabled;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}

/*
 * Writes debug and error lines under one fixed tag; String.valueOf logs a null message as the text
 * "null".
 */
package com.dorrovo.argracesdk.utils;

import android.util.Log;

/** The SDK's log, under one tag. */
public class LogUtil {

    private static final String TAG = "ArgSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}

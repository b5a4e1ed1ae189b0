package app.util;

import android.util.Log;

/**
 * Posted to the main looper at start: it runs once the main thread has finished starting the app
 * and taken its first message, and records that.
 */
public class StartupHelper {

    public static void mainTask() {
        Log.i("StartupHelper", "main thread ready");
    }
}

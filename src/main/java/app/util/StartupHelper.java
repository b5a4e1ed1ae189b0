package app.util;

import android.os.Looper;
import android.util.Log;

/**
 * Runs on the main looper once the app has started: an exception that escapes a main-thread task
 * is logged and the loop goes on, so one failing task does not end the app.
 */
public class StartupHelper {

    public static void mainTask() {
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                Log.e("StartupHelper", "main thread task failed", throwable);
            }
        }
    }
}

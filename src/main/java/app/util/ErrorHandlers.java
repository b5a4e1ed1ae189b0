package app.util;

import android.util.Log;

/**
 * RxJava's global error handler: errors that no subscriber can take any more are logged instead
 * of crashing the app.
 */
public class ErrorHandlers {

    public static void errorHandler(Throwable throwable) {
        Log.e("RxJava", "undeliverable error", throwable);
    }
}

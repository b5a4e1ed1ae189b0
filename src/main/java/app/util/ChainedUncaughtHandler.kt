/*
 * Forwards each uncaught exception to previousHandler when one is set; with none set, the
 * exception is silently dropped.
 */
package app.util

class ChainedUncaughtHandler : Thread.UncaughtExceptionHandler {
    @JvmField
    var previousHandler: Thread.UncaughtExceptionHandler? = null
    override fun uncaughtException(t: Thread, e: Throwable) {
        previousHandler?.uncaughtException(t, e)
    }
}

package ai.solvovex.remotecontrol;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The screen tests' wait: the cloud answers on other threads, so the main looper runs between looks. */
public final class MainLooperWait {

    private MainLooperWait() {
    }

    /** Runs the main looper until the condition holds, for about ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met");
    }
}

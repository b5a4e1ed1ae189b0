package ai.solvovex.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The screen tests' waits: the cloud answers on other threads, so the main looper runs between looks. */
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

    /**
     * Runs the main looper until the value is there (neither null nor false), for about five
     * seconds, and returns it.
     */
    public static <T> T awaitValue(Supplier<T> value) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The next start of that screen (null: of any implicit intent); other starts are passed over. */
    public static Intent started(Application app, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            while ((next[0] = shadowOf(app).getNextStartedActivity()) != null) {
                String started = next[0].getComponent() == null ? null : next[0].getComponent().getClassName();
                if (screen == null ? started == null : screen.getName().equals(started)) {
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }
}

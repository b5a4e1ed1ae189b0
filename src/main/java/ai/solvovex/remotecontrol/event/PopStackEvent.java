/*
 * Event naming how far a back stack should be popped: ALL, POP_TO_WIFI or POP_TO_MODE. The
 * constructor is private, so instances come only from the three factories, and each factory fixes
 * one of those values. State marks ints limited to these constants.
 */
package ai.solvovex.remotecontrol.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * describe:关闭进程的pop stack
 */
public class PopStackEvent {
    /**
     * With SOURCE retention the constraint exists only for compile-time checks and is gone at
     * runtime.
     */
    @IntDef({ALL, POP_TO_WIFI, POP_TO_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{}

    public final static int ALL = 0;
    public final static int POP_TO_WIFI = 1;
    public final static int POP_TO_MODE = 2;

    /**
     * Always one of the three constants, because only the factories call the constructor.
     */
    private int mPopState;

    private PopStackEvent(int state) {
        mPopState = state;
    }

    public static PopStackEvent closeAll() {
        return new PopStackEvent(ALL);
    }

    public static PopStackEvent popToWifi() {
        return new PopStackEvent(POP_TO_WIFI);
    }

    public static PopStackEvent popToMode() {
        return new PopStackEvent(POP_TO_MODE);
    }

    public int getPopState() {
        return mPopState;
    }
}

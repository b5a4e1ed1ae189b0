/*
 * Forwards every Handler message to the manager's handleMessage and returns true, which tells
 * Handler the message is consumed so its own handleMessage is skipped.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager;

import android.os.Handler;
import android.os.Message;

public final class ManagerMessageHandler implements Handler.Callback {
    public final ReactNativeManager manager;

    public ManagerMessageHandler(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        manager.handleMessage(message);
        return true;
    }
}

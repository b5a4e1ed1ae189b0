/*
 * App status listener that logs each move to the foreground and then reconnects the application's
 * WebSocket if it is not connected; going to the background does nothing.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainApplication;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

public class ForegroundReconnectListener implements Utils.OnAppStatusChangedListener {
    public final MainApplication application;

    public ForegroundReconnectListener(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onForeground(Activity activity) {
        LogUtils.i("MainApplication", "app onForeground");
        // This check stops an already open connection from being reconnected on every return to
        // the foreground.
        if (!application.isWebSocketConnected()) {
            application.reconnectWebSocket();
        }
    }

    @Override
    public void onBackground(Activity activity) {

    }
}

package com.dorrovo.argracesdk;

import android.app.Application;
import android.content.Context;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.push.ArgWebSocketPushHandler;
import com.dorrovo.argracesdk.push.listener.WebSocketListener;
import com.dorrovo.argracesdk.utils.LogUtil;
import com.zhangke.websocket.WebSocketHandler;

import java.nio.ByteBuffer;

/**
 * Base Application of the SDK: keeps the application context for the SDK's static helpers and
 * owns the push channel that is opened after login.
 */
public class ArgApplication extends Application {

    public static Context context;

    public static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        appContext = getApplicationContext();
    }

    /** Hands each text message of the push socket to the device manager, which parses it. */
    private final WebSocketListener pushListener = new WebSocketListener() {
        @Override
        public void onConnected() {
            LogUtil.d("push connected");
        }

        @Override
        public void onConnectFailed(Throwable e) {
            LogUtil.e("push connect failed", e);
        }

        @Override
        public void onDisconnect() {
            LogUtil.d("push disconnected");
        }

        @Override
        public void onSendDataError(ArgHTTPError error) {
            LogUtil.e("push send failed: " + error.getErrorMsg());
        }

        @Override
        public <T> void onMessage(String message, T data) {
            ArgSessionManager.sharedInstance().getArgDeviceManager().notifyDeviceChange(message);
        }

        @Override
        public <T> void onMessage(ByteBuffer bytes, T data) {
        }
    };

    /** Opens (or reopens with the current token) the push socket of the signed-in user. */
    public void initWebSocketPush() {
        ArgWebSocketPushHandler.sharedInstance().initWebSocket(this);
        // after initWebSocket: the listener is attached only to a socket that exists
        ArgWebSocketPushHandler.sharedInstance().setNotificationCallback(pushListener);
    }

    public void disconnectWebSocket() {
        ArgWebSocketPushHandler.sharedInstance().disConnect();
    }

    public boolean isWebSocketConnected() {
        return WebSocketHandler.getDefault() != null && WebSocketHandler.getDefault().isConnect();
    }

    public void reconnectWebSocket() {
        ArgWebSocketPushHandler.sharedInstance().reconnect();
    }
}

package com.dorrovo.argracesdk;

import android.app.Application;
import android.content.Context;

import com.dorrovo.argracesdk.push.ArgWebSocketPushHandler;
import com.zhangke.websocket.WebSocketHandler;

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

    /** Opens (or reopens with the current token) the push socket of the signed-in user. */
    public void initWebSocketPush() {
        ArgWebSocketPushHandler.sharedInstance().initWebSocket(this);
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

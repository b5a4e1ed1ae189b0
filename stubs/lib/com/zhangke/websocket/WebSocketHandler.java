// Stand-in for the com.zhangke.websocket library (not served by any registry): holds the default
// socket manager and reconnects it when the network comes back.
package com.zhangke.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WebSocketHandler {

    private static WebSocketManager defaultManager;

    private static BroadcastReceiver networkReceiver;

    public static WebSocketManager getDefault() {
        return defaultManager;
    }

    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (defaultManager == null) {
            defaultManager = new WebSocketManager(setting);
        }
        return defaultManager;
    }

    public static synchronized void registerNetworkChangedReceiver(Context context) {
        if (networkReceiver != null) {
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                WebSocketManager socket = defaultManager;
                if (info != null && info.isConnected() && socket != null
                        && socket.getSetting().isReconnectWithNetworkChanged() && !socket.isConnect()) {
                    socket.reconnect();
                }
            }
        };
        context.getApplicationContext().registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}

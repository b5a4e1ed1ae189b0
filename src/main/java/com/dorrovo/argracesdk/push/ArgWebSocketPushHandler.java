/*
 * Process-wide wrapper around the library's default WebSocketHandler for receiving device push
 * messages. initWebSocket builds the connect URL from the session's service address, push app key
 * and access token. It then starts the default handler or reconnects it. One SimpleListener
 * forwards every socket event to notificationCallback. setNotificationCallback registers that
 * listener and removeListener unregisters it. Registration needs an existing default handler, so
 * initWebSocket must run first.
 */
package com.dorrovo.argracesdk.push;

import android.app.Application;
import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.push.listener.WebSocketListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

public class ArgWebSocketPushHandler {

    /**
     * Created on the first sharedInstance call and reused afterwards.
     */
    private static ArgWebSocketPushHandler argWebSocketPushHandler;

    /**
     * Receives every forwarded socket event. It must be non-null while socketListener is
     * registered, because each event calls it directly.
     */
    public WebSocketListener notificationCallback;

    public static ArgWebSocketPushHandler sharedInstance() {
        if (argWebSocketPushHandler == null) {
            argWebSocketPushHandler = new ArgWebSocketPushHandler();
        }
        return argWebSocketPushHandler;
    }

    private SocketListener socketListener = new SimpleListener() {

        @Override
        public void onConnectFailed(Throwable e) {
            notificationCallback.onConnectFailed(e);
        }

        @Override
        public void onConnected() {
            notificationCallback.onConnected();
        }

        @Override
        public void onDisconnect() {
            notificationCallback.onDisconnect();
        }

        @Override
        public <T> void onMessage(String text, T data) {
            notificationCallback.onMessage(text, data);
        }

        @Override
        public void onSendDataError(ErrorResponse errorResponse) {
            // The library error is copied into an ArgHTTPError first and released afterwards, so
            // the callback never sees the released object.
            notificationCallback.onSendDataError(new ArgHTTPError(errorResponse.getErrorCode(), errorResponse.getDescription()));
            errorResponse.release();
        }

        @Override
        public <T> void onMessage(ByteBuffer bytes, T data) {
            notificationCallback.onMessage(bytes, data);
        }
    };

    public void initWebSocket(Application application) {
        // Without an authorization there is no access token for the URL, so nothing is started.
        if (ArgSessionManager.sharedInstance().getAuthorization() == null) {
            return;
        }
        WebSocketSetting setting = new WebSocketSetting();
        String prefix;
        prefix = ArgSessionManager.sharedInstance().getAuthorization().getAccessToken();
        String url = ArgSystemUtils.websocketServiceBaseUrl(ArgSessionManager.sharedInstance().systemSettings);
        if (!TextUtils.isEmpty(url) && (url.contains("http:") || url.contains("https:"))) {
            if (url.contains("http:")) {
                url = url.replace("http:", "ws:");
            } else if (url.contains("https:")) {
                url = url.replace("https:", "wss:");
            }
        }
        String connectUrl = url + "akeeta/device/message/push/" + ArgSessionManager.sharedInstance().systemSettings.pushAppKey + "/" + prefix;
        setting.setConnectUrl(connectUrl);
        // The connect timeout is 15 × 1000 = 15000 milliseconds.
        setting.setConnectTimeout(15 * 1000);
        setting.setConnectionLostTimeout(30);
        setting.setReconnectFrequency(60);
        setting.setReconnectWithNetworkChanged(true);
        // The first call creates and starts the default handler and registers the network receiver
        // once. Later calls reconnect the existing handler with the new setting, such as a
        // refreshed token.
        if (WebSocketHandler.getDefault() == null) {
            WebSocketHandler.init(setting).start();
            WebSocketHandler.registerNetworkChangedReceiver(application);
        } else {
            WebSocketHandler.getDefault().reconnect(setting);
        }
    }

    public void disConnect() {
        if (WebSocketHandler.getDefault() != null)
            WebSocketHandler.getDefault().disConnect();
    }

    public void reconnect() {
        if (WebSocketHandler.getDefault() != null)
            WebSocketHandler.getDefault().reconnect();

    }

    /**
     * The callback is cleared before the listener is removed.
     */
    public void removeListener() {
        notificationCallback = null;
        if (WebSocketHandler.getDefault() != null)
            WebSocketHandler.getDefault().removeListener(socketListener);
    }

    public void sendMsg(String msg) {
        if (WebSocketHandler.getDefault() != null) {
            WebSocketHandler.getDefault().send(msg);
        }
    }

    /**
     * The listener is added only if a default handler already exists. If this runs before
     * initWebSocket, the callback is stored but no events arrive.
     */
    public void setNotificationCallback(WebSocketListener notificationCallback) {
        this.notificationCallback = notificationCallback;
        if (WebSocketHandler.getDefault() != null)
            WebSocketHandler.getDefault().addListener(socketListener);
    }

}

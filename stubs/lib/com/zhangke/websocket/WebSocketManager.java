// Stand-in for the com.zhangke.websocket library (not served by any registry): one socket over
// OkHttp's WebSocket, with its listeners, a send that reports failures and timed reconnects.
package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WebSocketManager {

    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "websocket-reconnect");
        thread.setDaemon(true);
        return thread;
    });

    private WebSocketSetting setting;

    private WebSocket socket;

    private ScheduledFuture<?> pendingReconnect;

    private volatile boolean connected;

    private volatile boolean stopped;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketSetting getSetting() {
        return setting;
    }

    public WebSocketManager start() {
        stopped = false;
        connect();
        return this;
    }

    public boolean isConnect() {
        return connected;
    }

    public void reconnect() {
        reconnect(setting);
    }

    public synchronized void reconnect(WebSocketSetting newSetting) {
        setting = newSetting;
        stopped = false;
        close();
        connect();
    }

    public synchronized void disConnect() {
        stopped = true;
        close();
    }

    public void addListener(SocketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public void send(String text) {
        WebSocket current = socket;
        if (current == null || !connected) {
            sendError(new ErrorResponse(ErrorResponse.ERROR_NO_CONNECT, "not connected"));
        } else if (!current.send(text)) {
            sendError(new ErrorResponse(ErrorResponse.ERROR_SEND_FAILED, "send failed"));
        }
    }

    private void sendError(ErrorResponse response) {
        for (SocketListener listener : listeners) {
            listener.onSendDataError(response);
        }
    }

    private synchronized void connect() {
        if (pendingReconnect != null) {
            pendingReconnect.cancel(false);
            pendingReconnect = null;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(setting.getConnectUrl()).build();
        socket = client.newWebSocket(request, new Events());
    }

    private synchronized void close() {
        connected = false;
        if (pendingReconnect != null) {
            pendingReconnect.cancel(false);
            pendingReconnect = null;
        }
        if (socket != null) {
            socket.cancel();
            socket = null;
        }
    }

    private synchronized void scheduleReconnect(WebSocket failed) {
        if (stopped || failed != socket || pendingReconnect != null) {
            return;
        }
        pendingReconnect = scheduler.schedule(this::connect, setting.getReconnectFrequency(), TimeUnit.SECONDS);
    }

    private class Events extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (webSocket != socket) {
                return;
            }
            connected = true;
            for (SocketListener listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for (SocketListener listener : listeners) {
                listener.onMessage(text, null);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            for (SocketListener listener : listeners) {
                listener.onMessage(bytes.asByteBuffer(), null);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (webSocket != socket) {
                return;
            }
            connected = false;
            for (SocketListener listener : listeners) {
                listener.onDisconnect();
            }
            scheduleReconnect(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (webSocket != socket) {
                return;
            }
            boolean wasConnected = connected;
            connected = false;
            for (SocketListener listener : listeners) {
                if (wasConnected) {
                    listener.onDisconnect();
                } else {
                    listener.onConnectFailed(t);
                }
            }
            scheduleReconnect(webSocket);
        }
    }
}

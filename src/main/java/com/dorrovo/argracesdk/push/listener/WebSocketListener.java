/*
 * Callbacks for the push socket's lifecycle, failed sends, and incoming text or binary messages,
 * each message with a value of the caller's chosen type.
 */
package com.dorrovo.argracesdk.push.listener;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import java.nio.ByteBuffer;

/**
 * Receives the events of the push socket (see ArgWebSocketPushHandler.setNotificationCallback).
 */
public interface WebSocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ArgHTTPError error);

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);
}

// Stand-in for the com.zhangke.websocket library (not served by any registry): socket events.
package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);
}

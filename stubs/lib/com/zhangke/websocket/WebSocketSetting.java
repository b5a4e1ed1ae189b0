// Stand-in for the com.zhangke.websocket library (not served by any registry): the settings of one
// socket. Written from this project's callers; the connection itself is OkHttp's WebSocket.
package com.zhangke.websocket;

public class WebSocketSetting {

    private String connectUrl;
    private int connectTimeout = 10_000;
    private int connectionLostTimeout = 60;
    private int reconnectFrequency = 10;
    private boolean reconnectWithNetworkChanged;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    /** Milliseconds. */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** Seconds between pings; a connection that answers none is lost. */
    public int getConnectionLostTimeout() {
        return connectionLostTimeout;
    }

    public void setConnectionLostTimeout(int connectionLostTimeout) {
        this.connectionLostTimeout = connectionLostTimeout;
    }

    /** Seconds before a lost or failed connection is tried again. */
    public int getReconnectFrequency() {
        return reconnectFrequency;
    }

    public void setReconnectFrequency(int reconnectFrequency) {
        this.reconnectFrequency = reconnectFrequency;
    }

    public boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }
}

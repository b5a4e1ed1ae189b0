// Stand-in for the com.zhangke.websocket library (not served by any registry): a failed send.
package com.zhangke.websocket.response;

public class ErrorResponse {

    public static final int ERROR_NO_CONNECT = 1;
    public static final int ERROR_SEND_FAILED = 2;

    private int errorCode;
    private String description;

    public ErrorResponse(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    /** Clears the response once its listener has read it. */
    public void release() {
        errorCode = 0;
        description = null;
    }
}

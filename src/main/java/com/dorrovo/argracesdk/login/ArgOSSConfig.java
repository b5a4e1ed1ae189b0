package com.dorrovo.argracesdk.login;

/**
 * The storage-token answer, not enveloped: statusCode 200 is success, msg says why not.
 */
public class ArgOSSConfig {

    private int statusCode;

    private String msg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }
}

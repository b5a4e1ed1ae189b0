package com.dorrovo.argracesdk.network.entity;

/**
 * The cloud's envelope around every platform answer: {"code":200,"errmsg":"","object":...}.
 * Code 200 is success; any other code is a failure described by errmsg.
 */
public class BaseResponse<T> {

    private int code;

    private String errmsg;

    private T object;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getObject() {
        return object;
    }
}

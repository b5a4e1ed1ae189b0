package com.dorrovo.argracesdk.network.callback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

/**
 * Result of one cloud call: the envelope's object on success, the error otherwise.
 */
public interface ArgHttpCallback<T> {

    void argHttpSuccessCallback(T data);

    void argHttpFailureCallbak(ArgHTTPError error);
}

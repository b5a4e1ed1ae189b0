package com.dorrovo.argracesdk;

/**
 * Result of an SDK job: the value on success, the error (usually an ArgHTTPError) on failure.
 */
public interface ArgCommonCallback<T, E> {

    void argSuccessCallback(T data);

    void argFailureCallbak(E error);
}

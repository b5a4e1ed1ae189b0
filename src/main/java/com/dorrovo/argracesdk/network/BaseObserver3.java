package com.dorrovo.argracesdk.network;

import h.a.l_2;
import h.a.q.b;

import java.net.ConnectException;

/**
 * Passes the raw value straight through, with no code check.
 */
public abstract class BaseObserver3<T> implements l_2<T> {

    private String TAG = "disposable";

    public b disposable;
    public T mBaseResponse;

    @Override
    public void onSubscribe(b d) {
        disposable = d;
    }

    @Override
    public void onNext(T value) {
        mBaseResponse = value;
    }

    @Override
    public void onComplete() {
        // onSuccess receives null when the stream completes without a value.
        onSuccess(mBaseResponse);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
            // A ConnectException is reported as -9999, so callers can tell a failed connection
            // apart from other errors, which use -1.
            onFailure(new ArgHTTPError(-9999, e.getMessage()));
        } else {
            onFailure(new ArgHTTPError(
                    -1, e.getMessage()));
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ArgHTTPError error);
}

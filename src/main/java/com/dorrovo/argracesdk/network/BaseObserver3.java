/*
 * Observer that passes the raw emitted value to onSuccess with no code check, for calls without a
 * shared envelope. Errors become an ArgHTTPError with -9999 for a ConnectException and -1
 * otherwise, and the Disposable is released after either terminal event.
 */
package com.dorrovo.argracesdk.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

public abstract class BaseObserver3<T> implements Observer<T> {

    private String TAG = "disposable";

    public Disposable disposable;
    public T mBaseResponse;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T value) {
        mBaseResponse = value;
    }

    @Override
    public void onComplete() {
        // If the stream completed without an item, onSuccess receives null.
        onSuccess(mBaseResponse);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ConnectException) {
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

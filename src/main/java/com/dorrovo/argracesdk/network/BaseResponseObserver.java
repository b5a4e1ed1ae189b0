package com.dorrovo.argracesdk.network;

import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps each BaseResponse as it arrives: code 200 goes to onSuccess with its object, any other
 * code to onFailure. A stream error is reported as code -1.
 */
public abstract class BaseResponseObserver<T> implements Observer<BaseResponse<T>> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> value) {
        if (value.getCode() == 200) {
            onSuccess(value.getObject());
        } else {
            onFailure(new ArgHTTPError(value.getCode(), value.getErrmsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ArgHTTPError(-1, e.getMessage()));
        disposable.dispose();
    }

    @Override
    public void onComplete() {
        disposable.dispose();
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ArgHTTPError error);
}

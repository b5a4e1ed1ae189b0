/*
 * Base RxJava observer for BaseResponse-wrapped calls. onNext keeps the latest envelope, and
 * onComplete turns it into at most one onSuccess or onFailure, with code 200 as success. Transport
 * errors become failures with code -1. A connectivity check at subscribe time reports an
 * unavailable network early. Subclasses supply only the two abstract callbacks.
 */
package com.dorrovo.argracesdk.network;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    private String TAG = "disposable";

    public BaseResponse<T> mBaseResponse;

    /**
     * Returns the first type argument of the first generic interface, or of the generic superclass
     * if there is no interface. For an anonymous new BaseObserver<X>() that argument is X. Any
     * other shape, or a reflection failure, gives null.
     */
    private <T> Type getTypeFromInterface(Observer<T> subscriber) {
        Type result = null;
        try {
            final Type[] types = subscriber.getClass().getGenericInterfaces();
            //没有实现接口，则取父类
            if (types.length == 0) {
                result = subscriber.getClass().getGenericSuperclass();
            } else {
                result = types[0];
            }
            if (result == null) {
                return null;
            } else if (!ParameterizedType.class.isAssignableFrom(result.getClass())) {
                return null;
            } else {
                return ((ParameterizedType) result).getActualTypeArguments()[0];
            }

        } catch (Exception e) {
            return null;
        }
    }

    private boolean isTypeOfList(Type type) {
        if (ParameterizedType.class.isAssignableFrom(type.getClass())) {
            return ((ParameterizedType) type).getRawType() == List.class;
        }
        return false;
    }

    @Override
    public void onNext(BaseResponse<T> value) {
        // Only the last item is kept; a Retrofit call emits a single body.
        mBaseResponse = value;
    }

    @Override
    public void onComplete() {
        // If the stream completed with no item, neither callback runs.
        if (mBaseResponse != null) {
            if (mBaseResponse.getCode()==200) {
                onSuccess(mBaseResponse.getObject());
            } else {
                onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getErrmsg()));
            }
        }
        dispose();

    }

    @Override
    public void onError(Throwable e) {
        onFailure(new ArgHTTPError(-1, e.getMessage()));
        dispose();

    }

    @Override
    public void onStart() {
        // DisposableObserver calls this on subscribe. With no network it reports the error, and
        // onComplete finds no stored response, so it only disposes, which cancels the pending
        // request.
        if (!NetworkUtil.isNetworkAvailable(ArgSessionManager.sharedInstance().getApplication())) {
            onFailure(new ArgHTTPError(ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode(), ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorMsg()));
            onComplete();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ArgHTTPError error);
}

/*
 * Observer for BaseResponse-wrapped calls whose success code is 0, not the 200 that BaseObserver
 * expects. onNext stores the envelope, and onComplete reports its payload or an ArgHTTPError built
 * from its code and errmsg. The saved Disposable is released after either terminal event. It
 * implements Observer directly, so unlike BaseObserver there is no connectivity check at subscribe
 * time.
 */
package com.dorrovo.argracesdk.network;

import android.util.Log;

import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseObserver2<T> implements Observer<BaseResponse<T>> {

    private String TAG = "disposable";

    public BaseResponse<T> mBaseResponse;

    public Disposable disposable;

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
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> value) {
        mBaseResponse = value;
    }

    @Override
    public void onComplete() {
        // Code 0 is success here. A 200 envelope, which BaseObserver would accept, is reported as
        // a failure with code 200.
        if (mBaseResponse.getCode() == 0) {
            onSuccess(mBaseResponse.getObject());
        } else {
            onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getErrmsg()));
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onError(Throwable e) {

        // 未收到响应时（如网络异常）使用异常信息
        if (mBaseResponse == null) {
            // With no envelope yet, only the exception message is available, giving code -1. If an
            // envelope arrived and the stream then failed, its code and errmsg are reported
            // instead of the exception.
            onFailure(new ArgHTTPError(-1, e.getMessage()));
        } else {
            onFailure(new ArgHTTPError(mBaseResponse.getCode(), mBaseResponse.getErrmsg()));
        }

        if (disposable != null && !disposable.isDisposed()) {
            // The exception message is logged only when this observer still holds a live
            // subscription.
            Log.d(TAG, "" + e.getMessage());
            disposable.dispose();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ArgHTTPError error);
}

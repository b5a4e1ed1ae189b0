/*
 * Observer for calls that return ArgOSSConfig directly rather than inside a BaseResponse. It
 * stores the emitted config, then on completion calls onSuccess when statusCode is 200, or
 * onFailure with the config's code and message otherwise. Errors map to code -1. The Disposable
 * from onSubscribe is disposed after either terminal event.
 */
package com.dorrovo.argracesdk.network;

import android.util.Log;

import com.dorrovo.argracesdk.login.ArgOSSConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseObserver1 implements Observer<ArgOSSConfig> {

    private String TAG = "disposable";

    public Disposable disposable;
    public ArgOSSConfig ossConfig;

    /**
     * Reads the first type argument of the first generic interface, or else of the generic
     * superclass. For an anonymous subclass of this non-generic class the superclass is a plain
     * Class, so it returns null.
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
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(ArgOSSConfig value) {
        ossConfig = value;
    }

    @Override
    public void onComplete() {
        // The whole config is handed to onSuccess, not an inner payload, so callers read its
        // fields themselves.
        if (ossConfig.getStatusCode() == 200) {
            onSuccess(ossConfig);
        } else {
            onFailure(new ArgHTTPError(ossConfig.getStatusCode(), ossConfig.getMsg()));
        }

        // Disposing after the callback releases the subscription; the isDisposed check skips a
        // second dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    public void onError(Throwable e) {

        onFailure(new ArgHTTPError(-1, e.getMessage()));

        if (disposable != null && !disposable.isDisposed()) {
            Log.d(TAG, "" + e.getMessage());
            disposable.dispose();
        }
    }

    public abstract void onSuccess(ArgOSSConfig value);

    public abstract void onFailure(ArgHTTPError error);
}

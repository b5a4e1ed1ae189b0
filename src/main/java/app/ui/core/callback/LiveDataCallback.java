/*
 * Wraps another ResultCallback: each outcome is first wrapped in a ResponseModel and posted to the
 * LiveData, then passed on unchanged to the handler.
 */
package app.ui.core.callback;

import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.MutableLiveData;

import app.core.base.callback.ResultCallback;

/**
 * Posts a call's outcome into the screen's LiveData, then lets the handler see it.
 */
public class LiveDataCallback<T> implements ResultCallback<T> {

    public final MutableLiveData<ResponseModel<T>> liveData;

    public final ResultCallback<? super T> handler;

    public LiveDataCallback(MutableLiveData<ResponseModel<T>> liveData, ResultCallback<? super T> handler) {
        this.liveData = liveData;
        this.handler = handler;
    }

    @Override
    public void onSuccess(T data) {
        // postValue only queues the update for the main thread, so the handler runs before any
        // observer sees the value.
        liveData.postValue(ResponseModel.ofSuccess(data));
        handler.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        liveData.postValue(ResponseModel.ofFailure(code, msg));
        // The handler must not be null; a null handler throws only after the failure has already
        // been posted.
        handler.onFailure(code, msg);
    }
}

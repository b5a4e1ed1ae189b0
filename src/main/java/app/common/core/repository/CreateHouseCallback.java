package app.common.core.repository;

import app.core.base.callback.ResultCallback;
import app.core.base.family.AppState;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

/**
 * The create-house result, handed on to the listener as the cloud gave it (the new house).
 */
public class CreateHouseCallback implements ResultCallback<ArgHouseInfo> {

    public final AppState repository;

    public final ResultCallback<ArgHouseInfo> listener;

    public CreateHouseCallback(AppState repository, ResultCallback<ArgHouseInfo> listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ArgHouseInfo data) {
        listener.onSuccess(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onFailure(code, msg);
    }
}

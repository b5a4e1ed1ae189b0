package app.device.repository;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;

/**
 * Hands a device call's answer to a ResultCallback as it came: the object, or the error's code
 * and message.
 */
public class UpgradeListObserver<T> extends BaseObserver<T> {

    public final DeviceApiRepository repository;
    public final ResultCallback<T> callback;

    public UpgradeListObserver(DeviceApiRepository repository, ResultCallback<T> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(T data) {
        callback.onSuccess(data);
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        callback.onFailure(error.getErrorCode(), error.getErrorMsg());
    }
}

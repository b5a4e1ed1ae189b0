package app.device.repository;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;

import app.core.base.callback.ResultCallback;

/**
 * Hands the answer of a device change (update, edit, delete) to a ResultCallback:
 * a successful Akeeta_ActionResultModel, or the error's code and message.
 */
public class DeviceUpdateObserver extends UpgradeListObserver<Object> {

    public DeviceUpdateObserver(DeviceApiRepository repository, ResultCallback callback) {
        super(repository, callback);
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
    }
}

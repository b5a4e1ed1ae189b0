/*
 * Posts the outcome of an upgrade status query to the detail view model's upgradeStatusResult. A
 * success carries the status, and a failure carries the code and message.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;

public class UpgradeStatusCallback implements ResultCallback {

    public final Akeeta_DeviceDetailViewModel viewModel;

    public UpgradeStatusCallback(Akeeta_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object param) {
        ArgDeviceUpgradeStatus data = (ArgDeviceUpgradeStatus) param;
        // postValue can be called off the main thread, and observers receive the value on the main
        // thread.
        viewModel.upgradeStatusResult.postValue(ResponseModel.ofSuccess(data));
    }

    @Override
    public void onFailure(int code, String error) {
        viewModel.upgradeStatusResult.postValue(ResponseModel.ofFailure(code, error));
    }
}

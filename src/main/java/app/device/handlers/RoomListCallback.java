/*
 * Posts the outcome of the upgrade list request to the detail view model's upgradeListResult,
 * either as a success or as a failure ResponseModel.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomListCallback implements ResultCallback {

    public final Akeeta_DeviceDetailViewModel viewModel;

    public RoomListCallback(Akeeta_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object param) {
        List data = (List) param;
        // A null list is replaced with an empty one, so observers of a success never receive null
        // data.
        if (data == null) {
            data = new ArrayList<>();
        }
        viewModel.upgradeListResult.postValue(ResponseModel.ofSuccess(data));
    }

    @Override
    public void onFailure(int code, String error) {
        viewModel.upgradeListResult.postValue(ResponseModel.ofFailure(code, error));
    }
}

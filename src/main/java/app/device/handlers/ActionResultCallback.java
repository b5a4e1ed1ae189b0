/*
 * Turns the outcome of a device action request into a ResponseModel. It posts that model to the
 * detail view model's actionResult LiveData, where observers receive it.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class ActionResultCallback implements ResultCallback {

    public final Akeeta_DeviceDetailViewModel viewModel;

    public ActionResultCallback(Akeeta_DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object param) {
        Akeeta_ActionResultModel data = (Akeeta_ActionResultModel) param;
        // postValue hands the value to the main thread, so this can run on a network thread. If
        // several values are posted before the main thread runs, only the last one is delivered.
        viewModel.actionResult.postValue(ResponseModel.ofSuccess(data));
    }

    @Override
    public void onFailure(int code, String error) {
        viewModel.actionResult.postValue(ResponseModel.ofFailure(code, error));
    }
}

/*
 * Feeds the device update request back into an Observable. Each outcome becomes one ResponseModel
 * emitted on the emitter, followed by completion.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import io.reactivex.ObservableEmitter;

/**
 * 修改设备名
 */
public class ModifyNameCallback implements ResultCallback {

    public final ObservableEmitter emitter;
    public final String name;

    public ModifyNameCallback(Akeeta_DeviceModifyViewModel viewModel, ObservableEmitter emitter, String name) {
        this.emitter = emitter;
        this.name = name;
    }

    @Override
    public void onSuccess(Object param) {
        Akeeta_ActionResultModel data = (Akeeta_ActionResultModel) param;
        // The success event carries the name that was requested, not data from the response, so
        // subscribers see the name as it was submitted.
        emitter.onNext(ResponseModel.ofSuccess(DeviceUpdateEvent.updateDeviceName(name)));
        emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String error) {
        // Failures are emitted as an item instead of through onError, so both paths end the stream
        // with onComplete.
        emitter.onNext(ResponseModel.ofFailure(code, error));
        emitter.onComplete();
    }
}

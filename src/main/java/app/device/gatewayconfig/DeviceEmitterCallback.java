/*
 * Bridges a ResultCallback into an RxJava emitter so that the stream always continues with the
 * same device. Success and failure alike emit the stored ArgDevice once and then complete, and the
 * result value and error details are not passed on.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

import app.core.base.callback.ResultCallback;
import io.reactivex.ObservableEmitter;

public class DeviceEmitterCallback implements ResultCallback<Object> {
    public final ObservableEmitter<ArgDevice> emitter;
    public final ArgDevice device;

    public DeviceEmitterCallback(Akeeta_DeviceConnectProgressViewModel viewModel, ObservableEmitter<ArgDevice> emitter, ArgDevice device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onFailure(int i, String s) {
        emitter.onNext(device);
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object o) {
        emitter.onNext(device);
        emitter.onComplete();
    }
}

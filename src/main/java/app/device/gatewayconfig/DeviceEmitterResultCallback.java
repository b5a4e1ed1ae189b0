/*
 * Bridges a ResultCallback into an RxJava emitter of ArgDevice. A non-null success result is
 * emitted and the stream completes, while a failure or a null result ends the stream with a
 * SourceError that carries a code and a message.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;
import ai.solvovex.remotecontrol.main.data.SourceError;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import app.core.base.callback.ResultCallback;
import io.reactivex.ObservableEmitter;

public class DeviceEmitterResultCallback implements ResultCallback {
    public final ObservableEmitter<ArgDevice> emitter;

    public DeviceEmitterResultCallback(Akeeta_DeviceConnectProgressViewModel viewModel, ObservableEmitter<ArgDevice> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(int i, String s) {
        LogUtils.d("DeviceConnectProgressViewModel", "failed:code = %s,msg = %s", i, s);
        // On a disposed emitter, RxJava would send onError to its global error handler, so the
        // call is skipped.
        if (!emitter.isDisposed()) {
            emitter.onError(new SourceError(i,s));
        }
    }

    @Override
    public void onSuccess(Object o) {
        ArgDevice device = (ArgDevice) o;
        if (device != null) {
            emitter.onNext(device);
            emitter.onComplete();
        } else {
            emitter.onError(new SourceError(-1, "device data is null"));
        }
    }
}

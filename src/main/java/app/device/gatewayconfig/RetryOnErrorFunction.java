/*
 * Maps each error to the Observable that decides what happens next. While the view model is
 * referenced, still polling and the error is a SourceError, it returns a one-second timer until
 * timeoutMillis has passed since startTime. After that it sends a mesh command to the gateway's
 * mesh address if that address is positive. In every case but the retry it returns an error
 * Observable carrying the same Throwable.
 */
package app.device.gatewayconfig;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;
import ai.solvovex.remotecontrol.main.data.SourceError;

import app.ble.mesh.MeshCommandManager;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.utils.NumberUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetryOnErrorFunction implements Function {
    public final Akeeta_DeviceConnectProgressViewModel.RetryState viewModelState;

    public RetryOnErrorFunction(Akeeta_DeviceConnectProgressViewModel.RetryState retryState) {
        this.viewModelState = retryState;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z;
        Akeeta_DeviceConnectProgressViewModel.RetryState retryState = this.viewModelState;
        Throwable th = (Throwable) obj;
        // Any non-SourceError, a cleared view-model reference, or polling switched off skips the
        // retry and goes straight to the error.
        if (retryState.viewModelRef.get() != null && retryState.viewModelRef.get().polling && (th instanceof SourceError)) {
            SourceError sourceError = (SourceError) th;
            int code = sourceError.getCode();
            long currentTimeMillis = System.currentTimeMillis();
            // With timeoutMillis 60000 and startTime 10 s ago, 10000 < 60000, so a 1000 ms timer
            // is returned and the log shows 10 as the elapsed seconds.
            if (currentTimeMillis - retryState.startTime < retryState.timeoutMillis) {
                z = true;
            } else {
                z = false;
            }
            // The mesh address is parsed even when the request will be retried; command 32769 is
            // sent only after the window has closed and only for a positive address.
            int parseInt = NumberUtils.parseInt(retryState.viewModelRef.get().gatewayDevice.getMeshAddress());
            if (z) {
                LogUtils.d("DeviceConnectProgressViewModel", "errCode =%s, errMsg = %s ,重新请求。。。= %s", code + "", sourceError.getMessage(), ((currentTimeMillis - retryState.startTime) / 1000) + "");
                return Observable.timer(1000L, TimeUnit.MILLISECONDS);
            } else if (parseInt > 0) {
                // The command is sent and the error still propagates, so the caller's chain ends
                // either way.
                MeshCommandManager.Holder.INSTANCE.sendCommand(parseInt, 32769, "", false);
            }
        }
        Objects.requireNonNull(th, "e is null");
        return Observable.error(th);
    }
}

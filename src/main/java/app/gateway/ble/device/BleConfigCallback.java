/*
 * Bridges the BLE configuration task's callbacks onto an RxJava emitter. Success emits the device
 * paired with the result and then completes, while failure errors the stream.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import android.util.Pair;

import com.dorrovo.argracesdk.ble.gatt.callback.Callback;
import com.dorrovo.argracesdk.ble.gatt.protocol.bean.DeviceResultModel;

import io.reactivex.ObservableEmitter;

public class BleConfigCallback implements Callback {
    /**
     * The view model argument is accepted but not stored.
     */
    public BleConfigCallback(Akeeta_BleDeviceViewModel root, ObservableEmitter emitter,
                             BleDeviceModel device) {
        this.emitter = emitter;
        this.device = device;
    }

    @Override
    public void onStepNotify(String msg) {
    }

    @Override
    public void onSuccess(DeviceResultModel result) {
        emitter.onNext(Pair.create(device, result));
        emitter.onComplete();
    }

    @Override
    public void onFailed(int errno, String msg) {
        // Only the message survives; errno is dropped, so subscribers cannot tell failure codes
        // apart.
        emitter.onError(new Throwable(msg));
    }

    public final ObservableEmitter emitter;
    public final BleDeviceModel device;
}

/*
 * Finishes the edit-device step of the pairing stream. The returned device info sets the device's
 * selected room, is emitted as the single item and completes the stream, while a failure errors
 * the stream with the message only.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

import io.reactivex.ObservableEmitter;

public class DeviceInfoCallback implements ResultCallback {
    /**
     * The view model argument is not stored.
     */
    public DeviceInfoCallback(Akeeta_BleDeviceViewModel root, BleDeviceModel device, ObservableEmitter emitter) {
        this.device = device;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object data) {
        ArgDeviceInfo deviceInfo = (ArgDeviceInfo) data;
        device.selectRoom(deviceInfo.getRoomId());
        emitter.onNext(deviceInfo);
        emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        emitter.onError(new Throwable(msg));
    }

    public final BleDeviceModel device;
    public final ObservableEmitter emitter;
}

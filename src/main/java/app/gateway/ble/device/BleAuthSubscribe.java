/*
 * Starts BLE network configuration for one device each time the resulting Observable is
 * subscribed. The parameters combine the application context, the current session token and the
 * device. The task's outcome comes back through a BleConfigCallback that owns the emitter, so the
 * stream emits one (device, result) pair and completes, or fails with the task's message.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import app.util.UserSession;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.ble.gatt.config.task.ble.BleAuthTaskV1;
import com.dorrovo.argracesdk.ble.gatt.config.task.ble.BleConfigParams;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Objects;

public final class BleAuthSubscribe implements ObservableOnSubscribe {
    public final Akeeta_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel = this.viewModel;
        BleDeviceModel bleDeviceModel = this.device;
        // Only the view model is null-checked, and it is used here only to be handed to the
        // callback.
        Objects.requireNonNull(akeeta_BleDeviceViewModel);
        BleDevice bleDevice = bleDeviceModel.device;
        LogUtils.dTag("batch", "开始蓝牙配网：" + bleDevice.getMac());
        BleConfigParams params = new BleConfigParams.Builder()
                .setContext(MainApplication.instance)
                .setToken(UserSession.getInstance().token)
                .setDevice(bleDevice)
                .build();
        // Nothing is emitted here directly; completion depends entirely on the task calling back.
        new BleAuthTaskV1()
                .startConfig(params, new BleConfigCallback(akeeta_BleDeviceViewModel,
                        emitter, bleDeviceModel));
    }

    public BleAuthSubscribe(Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel, BleDeviceModel bleDeviceModel) {
        this.viewModel = akeeta_BleDeviceViewModel;
        this.device = bleDeviceModel;
    }
}

/*
 * Records the outcome of configuring one BLE device once its server-side info arrives. A positive
 * id marks the device connected and appends it and its info to allDevices and argDeviceInfos.
 * Otherwise the device goes to configuredDevices and its BLE link is dropped by MAC.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import android.util.Pair;

import ble.connection.BleConnectionManager;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class DeviceAddConsumer implements Consumer {
    public final Akeeta_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;

    public DeviceAddConsumer(Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel, BleDeviceModel bleDeviceModel) {
        this.viewModel = akeeta_BleDeviceViewModel;
        this.device = bleDeviceModel;
    }

    @Override
    public final void accept(Object object) {
        Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel = this.viewModel;
        BleDeviceModel bleDeviceModel = this.device;
        ArgDeviceInfo argDeviceInfo = (ArgDeviceInfo) object;
        Objects.requireNonNull(akeeta_BleDeviceViewModel);
        // Both branches increment failureCount and post it with the outcome, whatever each result
        // was. The first value is paired with 1, the second with 2, and so on.
        if (argDeviceInfo.getId() > 0L) {
            bleDeviceModel.connected = true;

            akeeta_BleDeviceViewModel.allDevices.add(bleDeviceModel);
            // The two lists grow together, so index i in each refers to the same device; the
            // name-update callback relies on this.
            akeeta_BleDeviceViewModel.argDeviceInfos.add(argDeviceInfo);

            akeeta_BleDeviceViewModel.configResultLiveData.postValue(Pair.create(akeeta_BleDeviceViewModel.failureCount.incrementAndGet(), Boolean.TRUE));
            return;
        }

        akeeta_BleDeviceViewModel.configuredDevices.add(bleDeviceModel);
        BleConnectionManager.InstanceHolder.instance.disconnectByMac(bleDeviceModel.device.getMac());
        akeeta_BleDeviceViewModel.configResultLiveData.postValue(Pair.create(akeeta_BleDeviceViewModel.failureCount.incrementAndGet(), Boolean.FALSE));
    }
}

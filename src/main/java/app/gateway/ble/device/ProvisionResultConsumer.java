package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

import io.reactivex.functions.Consumer;

/**
 * A retried device that is now registered joins the added devices (a device without an id stays
 * failed).
 */
public final class ProvisionResultConsumer implements Consumer<Object> {
    public final Akeeta_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;

    public ProvisionResultConsumer(Akeeta_BleDeviceViewModel viewModel, BleDeviceModel device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public void accept(Object result) {
        ArgDeviceInfo info = (ArgDeviceInfo) result;
        if (info.getId() > 0L) {
            device.connected = true;
            // index-aligned, as DeviceAddConsumer keeps them
            viewModel.allDevices.add(device);
            viewModel.argDeviceInfos.add(info);
        }
    }
}

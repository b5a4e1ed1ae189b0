package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Error end of a device's registration after its BLE configuration: it is logged; the registration
 * itself maps its failures to an empty device, which DeviceAddConsumer counts as failed.
 */
public final class ConfigErrorConsumer implements Consumer<Throwable> {
    public final Akeeta_BleDeviceViewModel viewModel;

    public ConfigErrorConsumer(Akeeta_BleDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtils.d("配网失败：" + throwable.getMessage());
    }
}

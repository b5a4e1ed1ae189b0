package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import io.reactivex.functions.Action;

/**
 * Ends a retry: the device may be retried again, leaves the failed devices if it was added, and its
 * failed row (its index there) is reported done.
 */
public final class ProvisionFinallyAction implements Action {
    public final Akeeta_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;

    public ProvisionFinallyAction(Akeeta_BleDeviceViewModel viewModel, BleDeviceModel device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public void run() {
        viewModel.pendingDevices.remove(device);
        int index = viewModel.configuredDevices.indexOf(device);
        if (viewModel.allDevices.contains(device)) {
            viewModel.configuredDevices.remove(device);
        }
        viewModel.intLiveData.postValue(index);
    }
}

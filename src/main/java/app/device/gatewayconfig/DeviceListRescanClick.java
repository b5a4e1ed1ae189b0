/*
 * Rescan button handler. Outside mesh mode it clears the found-device list and cancels any running
 * BLE scan before starting a new one; in mesh mode it only starts a new scan.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;

import android.view.View;

import com.dorrovo.argracesdk.ble.gatt.BleManager;

import java.util.Objects;

public final class DeviceListRescanClick implements View.OnClickListener {
    public final Akeeta_BleDeviceListFragment fragment;

    public DeviceListRescanClick(Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment) {
        this.fragment = akeeta_BleDeviceListFragment;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment = this.fragment;
        if (!akeeta_BleDeviceListFragment.viewModel.meshMode) {
            // Clearing before the new scan means devices found earlier do not stay in the list.
            akeeta_BleDeviceListFragment.viewModel.foundDevices.clear();
            Objects.requireNonNull(akeeta_BleDeviceListFragment.viewModel);
            BleManager.getInstance().cancelScan();
        }
        akeeta_BleDeviceListFragment.viewModel.startScan();
    }
}

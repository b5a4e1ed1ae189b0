/*
 * Back button handler for the BLE device list that finishes the hosting activity, closing the
 * whole configuration screen instead of returning to an earlier fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;

import android.view.View;

public final class DeviceListBackClick implements View.OnClickListener {
    public final Akeeta_BleDeviceListFragment fragment;

    public DeviceListBackClick(Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment) {
        this.fragment = akeeta_BleDeviceListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}

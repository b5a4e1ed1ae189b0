/*
 * Click handler on the BLE device list that asks the hosting activity to switch to the light
 * selection fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;

import android.view.View;

public final class DeviceListConfigClick implements View.OnClickListener {
    public final Akeeta_BleDeviceListFragment fragment;

    public DeviceListConfigClick(Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment) {
        this.fragment = akeeta_BleDeviceListFragment;
    }

    /**
     * The cast expects the fragment to be hosted by Akeeta_BleDeviceActivity; any other host
     * throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((Akeeta_BleDeviceActivity) this.fragment.getActivity()).showLightSelectFragment();
    }
}

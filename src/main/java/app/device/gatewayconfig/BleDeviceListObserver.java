/*
 * LiveData observer for the BLE device list fragment: each emitted value is cast to ResponseModel
 * and handled by a new DeviceListCallback bound to the fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class BleDeviceListObserver implements Observer {
    public final Akeeta_BleDeviceListFragment fragment;

    public BleDeviceListObserver(Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment) {
        this.fragment = akeeta_BleDeviceListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment = this.fragment;
        // Fails at once with a NullPointerException if the observer was built with a null
        // fragment, before any callback is created.
        Objects.requireNonNull(akeeta_BleDeviceListFragment);
        ((ResponseModel) obj).handle(new DeviceListCallback(akeeta_BleDeviceListFragment));
    }
}

/*
 * Watches a Boolean state for the BLE device screen and opens the BLE dialog only when the value
 * is false; a true value does nothing.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LoadingStateObserver implements Observer {
    public final Akeeta_BleDeviceActivity activity;

    public LoadingStateObserver(Akeeta_BleDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        Akeeta_BleDeviceActivity akeeta_BleDeviceActivity = this.activity;
        Boolean bl = (Boolean) object;
        Objects.requireNonNull(akeeta_BleDeviceActivity);
        if (bl.booleanValue()) return;
        akeeta_BleDeviceActivity.showBleDialog();
    }
}

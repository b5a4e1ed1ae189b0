/*
 * Each time the LiveData Wi-Fi state changes, puts the connected network's name into the Wi-Fi
 * screen's binding.
 */
package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import androidx.lifecycle.Observer;

import app.core.ui.wifi.WifiSettingsNavigator;

/**
 * Shows the network the phone is on once its state passes the checks.
 */
public final class WifiStateObserver implements Observer<WifiSettingsNavigator.WifiState> {
    public final Akeeta_WifiActivity activity;

    public WifiStateObserver(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WifiSettingsNavigator.WifiState state) {
        // The check gets false here, where Next passes true. A state that fails the check leaves
        // the name field showing its previous value.
        if (activity.checkWifiState(state, false)) {
            activity.binding.setWifiName(state.ssid);
        }
    }
}

package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import android.view.View;

/**
 * The icon in the Wi-Fi name field opens the system Wi-Fi settings to pick another network.
 */
public final class WifiIconClickListener implements View.OnClickListener {
    public final Akeeta_WifiActivity activity;

    public WifiIconClickListener(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wifiManager.openWifiSettings();
    }
}

package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import android.view.View;

/**
 * Next checks the Wi-Fi state, asking to confirm the phone's network, before the guide opens.
 */
public final class NextButtonListener implements View.OnClickListener {
    public final Akeeta_WifiActivity activity;

    public NextButtonListener(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkWifiState(activity.wifiManager.stateLiveData.getValue(), true)) {
            activity.navigateToGuide();
        }
    }
}

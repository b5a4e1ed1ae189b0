/*
 * Closes the Wi-Fi screen when its toolbar's navigation icon is tapped.
 */
package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import android.view.View;

/**
 * The Wi-Fi screen's back button.
 */
public final class WifiToolbarListener implements View.OnClickListener {
    public final Akeeta_WifiActivity activity;

    public WifiToolbarListener(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this activity ends, and the screen below it shows again.
        activity.finish();
    }
}

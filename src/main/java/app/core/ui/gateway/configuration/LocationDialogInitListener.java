/*
 * Sets the confirm button text of the Wi-Fi screen's location dialog when that dialog initialises.
 */
package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

/**
 * The location-service dialog's confirm button leads to the settings.
 */
public final class LocationDialogInitListener implements CommonDialog.OnInitListener {
    public final Akeeta_WifiActivity activity;

    public LocationDialogInitListener(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit() {
        // activity.gpsDialog is read at init time, so the field must already hold this dialog when
        // onInit runs. Only the confirm text changes here.
        activity.gpsDialog.setConfirmText(R.string.go_settings);
    }
}

/*
 * Handles the location dialog's result by opening the system location settings when the result is
 * "open_location". Any other result does nothing.
 */
package app.dialog;

import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.ui.navigation.FragmentCallback;

/**
 * Confirming the location-service dialog ("open_location") opens the system location settings.
 */
public class LocationDialogHandler implements CommonDialog.ResultCallback<String> {
    public final FragmentActivity activity;
    public final FragmentCallback callback;

    public LocationDialogHandler(FragmentActivity activity, FragmentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        // TextUtils.equals is null-safe, so a null result simply does nothing.
        if (TextUtils.equals("open_location", result)) {
            // The intent is started from an activity, so it needs no NEW_TASK flag, unlike starts
            // from the application context.
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}

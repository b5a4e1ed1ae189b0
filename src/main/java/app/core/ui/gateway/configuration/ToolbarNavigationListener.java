/*
 * Closes the device-mode guide screen when its toolbar navigation icon is tapped.
 */
package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_DeviceModeActivity;

import android.view.View;

/**
 * The guide screen's back button.
 */
public final class ToolbarNavigationListener implements View.OnClickListener {
    public final Akeeta_DeviceModeActivity activity;

    public ToolbarNavigationListener(Akeeta_DeviceModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() ends only this activity, so the user lands on the screen beneath it in the
        // task.
        activity.finish();
    }
}

/*
 * Closes the device detail activity when the attached view is clicked. finish runs the normal
 * activity teardown and returns to the screen below.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;

import android.view.View;

public final class CloseDetailClickListener implements View.OnClickListener {

    public final Akeeta_DeviceDetailActivity activity;

    public CloseDetailClickListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

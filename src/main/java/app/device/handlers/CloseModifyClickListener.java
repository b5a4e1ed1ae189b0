/*
 * Closes the device modify activity when the attached view is clicked. finish runs the normal
 * activity teardown and returns to the screen below.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyActivity;

import android.view.View;

public final class CloseModifyClickListener implements View.OnClickListener {

    public final Akeeta_DeviceModifyActivity activity;

    public CloseModifyClickListener(Akeeta_DeviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

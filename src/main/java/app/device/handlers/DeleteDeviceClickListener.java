/*
 * Shows a confirmation dialog for deleting the device on the detail activity. The confirm listener
 * receives the activity, and the dialog's title and message come from string resources.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;

import java.util.Objects;

public final class DeleteDeviceClickListener implements View.OnClickListener {

    public final Akeeta_DeviceDetailActivity activity;

    public DeleteDeviceClickListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A new dialog is built on every click and stored on the activity, which replaces any
        // earlier reference.
        activity.deleteDialog = new CommonDialog<>(null, 1, activity, new DeleteConfirmListener(activity));
        CommonDialog commonDialog = activity.deleteDialog;
        // This is assigned before showNow, which attaches the dialog at once, so the init listener
        // is in place beforehand.
        commonDialog.initListener = new DeleteDialogInitListener(activity, R.string.delete_device_title, R.string.delete_device_message);
        activity.deleteDialog.showNow(activity.getSupportFragmentManager(), "dialogDelete");
    }
}

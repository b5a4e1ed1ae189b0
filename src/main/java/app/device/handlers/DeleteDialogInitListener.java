/*
 * Fills the device-detail delete dialog's title and message from string resource ids when the
 * dialog initialises.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

/**
 * Fills the delete dialog, once its view exists, with its title and message.
 */
public class DeleteDialogInitListener implements CommonDialog.OnInitListener {

    public final Akeeta_DeviceDetailActivity activity;
    public final int titleRes;
    public final int messageRes;

    public DeleteDialogInitListener(Akeeta_DeviceDetailActivity activity, int titleRes, int messageRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public void onInit() {
        // The title is passed as a resource id, while the message is resolved to a string first.
        // activity.deleteDialog must hold this dialog by the time onInit runs.
        activity.deleteDialog.setTitleText(titleRes).setTipText(activity.getString(messageRes));
    }
}

package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

/**
 * Confirming the delete dialog asks the cloud to remove the detail's device.
 */
public class DeleteConfirmListener implements CommonDialog.ResultCallback {

    public final Akeeta_DeviceDetailActivity activity;

    public DeleteConfirmListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.viewModel.deleteDevice(activity.deviceId);
    }
}

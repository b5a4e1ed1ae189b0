/*
 * Maps an upgrade progress percentage to a status on the update activity.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceUpdateActivity;

import app.callback.BaseCallback;

public class UpgradeProgressCallback extends BaseCallback {

    public final Akeeta_DeviceUpdateActivity activity;

    public UpgradeProgressCallback(Akeeta_DeviceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object param) {
        Integer data = (Integer) param;
        if (!activity.updateFinished) {
            // Below 100 counts as updating with that value, and 100 or more counts as success. For
            // example, 60 gives updating and 100 gives success. Nothing changes once
            // updateFinished is set.
            if (data < 100) {
                activity.updateStatus("updating", data);
            } else {
                activity.updateStatus("success", data);
            }
        }
    }

    @Override
    public void onFailure(int code, String error) {
        // Failure sets progress to 0 and is applied even after updateFinished is set.
        activity.updateStatus("fail", 0);
    }
}

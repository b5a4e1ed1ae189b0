/*
 * Runs the next upgrade status query for the update activity, reached through the poll callback.
 * It uses the activity's device id and firmware type.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceUpdateActivity;

public final class UpgradePollRunnable implements Runnable {

    public final UpgradePollCallback listener;

    public UpgradePollRunnable(UpgradePollCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Akeeta_DeviceUpdateActivity activity = this.listener.activity;
        activity.viewModel.queryUpgradeStatus(activity.deviceId, activity.firmwareType);
    }
}

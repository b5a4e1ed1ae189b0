/*
 * When run, queries the upgrade status again through the update activity's view model, using the
 * activity's device id and firmware type.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceUpdateActivity;

public final class UpgradeRefreshRunnable implements Runnable {

    public final Akeeta_DeviceUpdateActivity activity;

    public UpgradeRefreshRunnable(Akeeta_DeviceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Akeeta_DeviceUpdateActivity activity = this.activity;
        activity.viewModel.queryUpgradeStatus(activity.deviceId, activity.firmwareType);
    }
}

/*
 * Drives upgrade status polling on the update screen. Each status result updates the screen until
 * updateFinished is set. Each completion schedules the next query 1.5 seconds later through
 * UpgradePollRunnable, which calls back into the view model.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceUpdateActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.utils.NumberUtils;

public class UpgradePollCallback extends BaseCallback {

    public final Akeeta_DeviceUpdateActivity activity;

    public UpgradePollCallback(Akeeta_DeviceUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object param) {
        ArgDeviceUpgradeStatus data = (ArgDeviceUpgradeStatus) param;
        if (!activity.updateFinished) {
            String taskStatus = data.getTaskStatus();
            // NumberUtils from the SDK turns the step text into an int for updateStatus.
            int otaStep = NumberUtils.parseInt(data.getOtaStep());
            activity.updateStatus(taskStatus, otaStep);
        }
    }

    @Override
    public void onComplete() {
        // The next query is scheduled only after this one completes, so polls do not overlap.
        activity.handler.postDelayed(new UpgradePollRunnable(this), 1500L);
    }

    @Override
    public void onFailure(int code, String error) {
        // Only the network unavailable code shows a toast. The networkErrorShown flag stops it
        // from repeating on later polls, and all other codes are ignored here.
        if (!activity.networkErrorShown) {
            if (code == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
                activity.networkErrorShown = true;
                ToastUtil.showResToast(R.string.network_unavailable);
            }
        }
    }
}

/*
 * Opens the firmware update screen for the device on the detail activity. It first checks, in
 * turn, that device info is loaded, the device is online, no upgrade is running and the update
 * badge is visible. Each failed check shows a toast and stops. The screen is started for a result
 * with request code 2 and receives the device id, firmware type, both versions and the current
 * progress.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public final class McuUpdateClickListener implements View.OnClickListener {

    public final Akeeta_DeviceDetailActivity activity;

    public McuUpdateClickListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        ArgDeviceInfo argDeviceInfo = activity.viewModel.deviceInfo.getValue();
        // If no device info has been loaded, the click does nothing and shows no toast.
        if (argDeviceInfo != null) {
            if (!argDeviceInfo.isOnline()) {
                ToastUtil.showResToast(R.string.device_offline);
                return;
            }
            // Progress strictly between 0 and 100 blocks the click. For example, 45 stops here,
            // while 0 and 100 both let it through.
            int progress = activity.viewModel.upgradingProgress;
            // another upgrade is still running
            if ((progress > 0 && progress < 100 ? (char) 1 : 0) != 0) {
                ToastUtil.showResToast(R.string.upgrading);
                return;
            }
            // 0 is View.VISIBLE, so a badge that is INVISIBLE or GONE ends the click with the no
            // update toast.
            int visibility = activity.binding.itemMcuUpdate.redDotView.getVisibility();
            // the badge is only visible when a newer version exists
            if ((visibility == 0 ? (char) 1 : 0) == 0) {
                ToastUtil.showResToast(R.string.mcu_no_update);
                return;
            }
            // If no version of type 1 is returned, the three strings stay empty and are still
            // passed to the update screen.
            ArgDeviceVersion version = activity.viewModel.getDeviceVersion(1);
            String firmwareType = "";
            String newVersion = "";
            String currVersion = "";
            if (version != null) {
                currVersion = version.getCurrFullVersion();
                newVersion = version.getNewFirmwareVersion();
                firmwareType = version.getFirmwareType();
            }
            int currProgress = activity.viewModel.currentProgress;
            ARouter.getInstance().build("/device/update")
                    .withString("deviceId", activity.deviceId)
                    .withString("firmwareType", firmwareType)
                    .withString("currVersion", currVersion)
                    .withString("newVersion", newVersion)
                    .withInt("progress", currProgress)
                    .navigation(activity, 2);
        }
    }
}

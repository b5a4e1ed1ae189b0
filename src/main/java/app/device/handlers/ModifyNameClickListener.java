/*
 * Opens the device modify screen for renaming. It passes the device id as placeHolderId, the
 * activity's roomId, and the current device name taken from the view model's device info.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public final class ModifyNameClickListener implements View.OnClickListener {

    public final Akeeta_DeviceDetailActivity activity;

    public ModifyNameClickListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        ArgDeviceInfo argDeviceInfo = activity.viewModel.deviceInfo.getValue();
        // Nothing opens until device info has been loaded, so a null value makes the click do
        // nothing.
        if (argDeviceInfo != null) {
            ARouter.getInstance().build("/device/modify").withString("placeHolderId", argDeviceInfo.getDeviceId()).withInt("roomId", activity.roomId).withString("deviceName", argDeviceInfo.getName()).navigation();
        }
    }
}

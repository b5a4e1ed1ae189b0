/*
 * Opens the device modify screen in room update mode for the device on the detail activity. It
 * passes the device id as placeHolderId, the activity's roomId, and updateRoom set to true.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public final class ModifyClickListener implements View.OnClickListener {

    public final Akeeta_DeviceDetailActivity activity;

    public ModifyClickListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        ArgDeviceInfo argDeviceInfo = activity.viewModel.deviceInfo.getValue();
        // Until the view model's deviceInfo holds a value, the click does nothing.
        if (argDeviceInfo != null) {
            ARouter.getInstance().build("/device/modify").withString("placeHolderId", argDeviceInfo.getDeviceId()).withInt("roomId", activity.roomId).withBoolean("updateRoom", true).navigation();
        }
    }
}

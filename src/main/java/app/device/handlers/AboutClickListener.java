/*
 * Opens the device about screen from the device detail activity when its view is clicked, and
 * passes along the room and device that the activity shows.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Objects;

public final class AboutClickListener implements View.OnClickListener {

    public final Akeeta_DeviceDetailActivity activity;

    public AboutClickListener(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // ARouter resolves the path to a destination. roomId and deviceId are read from the
        // activity at click time, so any later changes to them are picked up.
        ARouter.getInstance().build("/device/about")
                .withInt("roomId", activity.roomId)
                .withString("deviceId", activity.deviceId)
                .navigation();
    }
}

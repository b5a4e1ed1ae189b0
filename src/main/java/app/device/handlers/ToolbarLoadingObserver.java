/*
 * Shows or hides the progress indicator in the modify activity's toolbar as a Boolean LiveData
 * changes.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceModifyBinding;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ToolbarLoadingObserver implements Observer {

    public final Akeeta_DeviceModifyActivity activity;

    public ToolbarLoadingObserver(Akeeta_DeviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The binding field is read through the base activity type. It therefore has to be cast to
        // the modify screen's binding to reach tbToolbar.
        BoneImmersiveMvvmActivity activity = this.activity;
        Boolean show = (Boolean) obj;
        Objects.requireNonNull(activity);
        if (show) {
            ((ActivityDeviceModifyBinding) activity.binding).tbToolbar.showProgress();
        } else {
            ((ActivityDeviceModifyBinding) activity.binding).tbToolbar.hideProgress();
        }
    }
}

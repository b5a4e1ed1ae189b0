/*
 * Reacts to each ResponseModel posted for a device modify request by passing it to a new
 * DeviceModifyCallback bound to the modify activity.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ModifyResponseObserver implements Observer {

    public final Akeeta_DeviceModifyActivity activity;

    public ModifyResponseObserver(Akeeta_DeviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Akeeta_DeviceModifyActivity activity = this.activity;
        ResponseModel responseModel = (ResponseModel) obj;
        Objects.requireNonNull(activity);
        // Each change gets its own callback instance, so no callback is reused across responses.
        responseModel.handle(new DeviceModifyCallback(activity));
    }
}

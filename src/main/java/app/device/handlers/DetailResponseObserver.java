/*
 * Reacts to each ResponseModel posted for a device detail request by passing it to a new
 * DetailResponseCallback bound to the detail activity.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class DetailResponseObserver implements Observer {

    public final Akeeta_DeviceDetailActivity activity;

    public DetailResponseObserver(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        ResponseModel responseModel = (ResponseModel) obj;
        Objects.requireNonNull(activity);
        // Each change gets its own callback instance, so no callback is reused across responses.
        responseModel.handle(new DetailResponseCallback(activity));
    }
}

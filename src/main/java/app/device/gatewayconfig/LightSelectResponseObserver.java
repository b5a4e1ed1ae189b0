/*
 * LiveData observer for the light selection fragment that passes each ResponseModel update to its
 * handle method, with a LightSelectActionCallback bound to the fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LightSelectResponseObserver implements Observer {
    public final Akeeta_BleLightListSelectFragment fragment;

    @Override
    public final void onChanged(Object x) {
        Akeeta_BleLightListSelectFragment fragment = this.fragment;
        // A value of any other type throws ClassCastException, and a null value fails at the
        // handle call.
        ResponseModel responseModel = (ResponseModel)x;
        Objects.requireNonNull(fragment);
        // A new callback is created for every change.
        responseModel.handle(new app.device.gatewayconfig.LightSelectActionCallback(fragment));
    }

    public LightSelectResponseObserver(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Passes each ResponseModel that the light-list fragment observes to a LightSelectRoomCallback
 * bound to that fragment, so the response's own handle method decides what runs. The fragment
 * reference is fixed when the observer is built.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class BleLightListResponseObserver implements Observer {
    public final Akeeta_BleLightListSelectFragment fragment;

    public BleLightListResponseObserver(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment = this.fragment;
        // Only ResponseModel values may be emitted here; any other type throws ClassCastException
        // at this cast.
        ResponseModel responseModel = (ResponseModel) obj;
        Objects.requireNonNull(akeeta_BleLightListSelectFragment);
        responseModel.handle(new LightSelectRoomCallback(akeeta_BleLightListSelectFragment));
    }
}

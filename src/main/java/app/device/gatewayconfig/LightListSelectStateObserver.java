/*
 * Observer on the light selection fragment that hands each emitted ResponseModel to a
 * MeshListCallback bound to that fragment; a value of any other type fails the cast.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LightListSelectStateObserver implements Observer {
    public final Akeeta_BleLightListSelectFragment fragment;

    public LightListSelectStateObserver(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment = this.fragment;
        // Fails with a NullPointerException at once if the fragment is null.
        Objects.requireNonNull(akeeta_BleLightListSelectFragment);
        ((ResponseModel) obj).handle(new MeshListCallback(akeeta_BleLightListSelectFragment));
    }
}

/*
 * LiveData observer on the device mode fragment that hands each ResponseModel to its handle
 * method, with a new ModeGuideCallback bound to the fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ModeResponseObserver implements Observer {
    public final Akeeta_DeviceModeFragment fragment;

    @Override
    public final void onChanged(Object x) {
        Akeeta_DeviceModeFragment fragment = this.fragment;
        // A value of any other type throws ClassCastException.
        ResponseModel responseModel = (ResponseModel)x;
        Objects.requireNonNull(fragment);
        responseModel.handle(new ModeGuideCallback(fragment));
    }

    public ModeResponseObserver(Akeeta_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }
}

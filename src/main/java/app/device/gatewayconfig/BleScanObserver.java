/*
 * Observer for the BLE scan fragment's results: each value must be a ResponseModel, which passes
 * its state to a new BleScanStateCallback that updates the scan screen.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class BleScanObserver implements Observer {
    public final Akeeta_BleScanFragment fragment;

    public BleScanObserver(Akeeta_BleScanFragment akeeta_BleScanFragment) {
        this.fragment = akeeta_BleScanFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Akeeta_BleScanFragment akeeta_BleScanFragment = this.fragment;
        // Throws at once if the fragment reference is null.
        Objects.requireNonNull(akeeta_BleScanFragment);
        ((ResponseModel) obj).handle(new BleScanStateCallback(akeeta_BleScanFragment));
    }
}

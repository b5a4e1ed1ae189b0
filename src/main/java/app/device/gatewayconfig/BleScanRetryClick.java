/*
 * Retry button handler that asks the scan fragment's view model to start a new BLE scan, leaving
 * the view updates to the scan state callbacks.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;

import android.view.View;

public final class BleScanRetryClick implements View.OnClickListener {
    public final Akeeta_BleScanFragment fragment;

    public BleScanRetryClick(Akeeta_BleScanFragment akeeta_BleScanFragment) {
        this.fragment = akeeta_BleScanFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.viewModel.startScan();
    }
}

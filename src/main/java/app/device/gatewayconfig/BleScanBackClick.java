/*
 * Click handler that finishes the activity hosting the BLE scan fragment, closing the whole screen
 * rather than popping a single fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;

import android.view.View;

public final class BleScanBackClick implements View.OnClickListener {
    public final Akeeta_BleScanFragment fragment;

    public BleScanBackClick(Akeeta_BleScanFragment akeeta_BleScanFragment) {
        this.fragment = akeeta_BleScanFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}

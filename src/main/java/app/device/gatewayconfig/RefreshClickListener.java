/*
 * Calls startScan on the light-list fragment's view model on each click. Both the fragment and its
 * viewModel are read at click time, so both must be set by then.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final Akeeta_BleLightListSelectFragment fragment;

    public RefreshClickListener(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.viewModel.startScan();
    }
}

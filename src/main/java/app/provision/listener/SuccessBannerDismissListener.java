/*
 * Hides the success banner on click and sets the adapter's successBannerDismissed flag to record
 * the dismissal.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;

import android.view.View;

public final class SuccessBannerDismissListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final View view;

    public SuccessBannerDismissListener(ProvisionSuccessAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ProvisionSuccessAdapter adapter = this.adapter;
        View dismissView = this.view;
        // The flag is set before the view is hidden, and this listener never clears it.
        adapter.successBannerDismissed = true;
        dismissView.setVisibility(View.GONE);
    }
}

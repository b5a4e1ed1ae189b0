/*
 * Hides the failed-provisioning banner on click and records the dismissal in the adapter's
 * failedBannerDismissed flag.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;

import android.view.View;

public final class FailedBannerDismissListener implements View.OnClickListener {
    public final ProvisionFailedAdapter adapter;
    public final View view;

    public FailedBannerDismissListener(ProvisionFailedAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ProvisionFailedAdapter adapter = this.adapter;
        View dismissView = this.view;
        // The flag is set before the view is hidden, and nothing here clears it again.
        adapter.failedBannerDismissed = true;
        dismissView.setVisibility(View.GONE);
    }
}

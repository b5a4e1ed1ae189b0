/*
 * Watches a failed row's retry progress bar. When the bar reaches its maximum, the row's entry is
 * dropped from the adapter's progressMap. The fragment then rebuilds its success list from
 * allDevices and its failed list from configuredDevices. Nothing happens below the maximum or when
 * there is no retry listener.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;
import ai.solvovex.remotecontrol.widget.dialog.YGProgressBar;

import app.device.gatewayconfig.ProvisionFailedRetryListener;

public final class ProgressCompleteListener implements YGProgressBar.ProgressChangeListener {
    public final ProvisionFailedAdapter adapter;
    public final int position;

    public ProgressCompleteListener(ProvisionFailedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // ai.solvovex.remotecontrol.widget.dialog.YGProgressBar.ProgressChangeListener
    public final void onProgressChanged(YGProgressBar progressBar, int progress, int max) {
        ProvisionFailedAdapter provisionFailedAdapter = this.adapter;
        int position = this.position;
        // For example, with max 100 a callback of 99 is ignored and a callback of 100 triggers the
        // refresh.
        if (progress == max && provisionFailedAdapter.retryListener != null) {
            provisionFailedAdapter.progressMap.removeAt(provisionFailedAdapter.progressMap.indexOfKey(position));
            // The retry listener must be a ProvisionFailedRetryListener to reach the fragment.
            Akeeta_BleLightListSelectFragment fragment = ((ProvisionFailedRetryListener) provisionFailedAdapter.retryListener).fragment;
            fragment.updateSuccessList(fragment.viewModel.allDevices);
            fragment.updateFailedList(fragment.viewModel.configuredDevices);
        }
    }
}

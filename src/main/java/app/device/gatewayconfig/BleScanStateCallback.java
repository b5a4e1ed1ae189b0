/*
 * Maps the phases of a BLE gateway scan onto the scan screen's views. onStart shows the radar and
 * the scan tips under the scanning title and hides the next button. onFailure and an empty or null
 * result in onSuccess both switch to the no-gateway title, hide the tips and show the next button.
 * onComplete only stops the radar animation, and a non-empty result list changes nothing here.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanBinding;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;

import android.view.View;

import app.callback.BaseCallback;

import java.util.List;

public class BleScanStateCallback extends BaseCallback {
    public final Akeeta_BleScanFragment fragment;

    public BleScanStateCallback(Akeeta_BleScanFragment akeeta_BleScanFragment) {
        this.fragment = akeeta_BleScanFragment;
    }

    @Override
    public void onStart() {
        BoneMvvmFragment boneMvvmFragment = this.fragment;
        ((FragmentBleScanBinding) boneMvvmFragment.binding).radarScanView.setVisibility(View.VISIBLE);
        ((FragmentBleScanBinding) this.fragment.binding).nextButton.setVisibility(View.GONE);
        ((FragmentBleScanBinding) this.fragment.binding).title.setText(R.string.gateway_scan);
        ((FragmentBleScanBinding) this.fragment.binding).tvScanTipsHelp.setVisibility(View.VISIBLE);
        ((FragmentBleScanBinding) this.fragment.binding).tvScanTipsTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the radar's animation but leaves its visibility unchanged; the radar is hidden only in
     * onSuccess when the list is empty.
     */
    @Override
    public void onComplete() {
        BoneMvvmFragment boneMvvmFragment = this.fragment;
        ((FragmentBleScanBinding) boneMvvmFragment.binding).radarScanView.stopScan();
    }

    /**
     * The error code and message are ignored, and unlike the empty-list case the radar view's
     * visibility is not changed here.
     */
    @Override
    public void onFailure(int i, String str) {
        BoneMvvmFragment boneMvvmFragment = this.fragment;
        ((FragmentBleScanBinding) boneMvvmFragment.binding).nextButton.setVisibility(View.VISIBLE);
        ((FragmentBleScanBinding) this.fragment.binding).title.setText(R.string.device_no_gateway);
        ((FragmentBleScanBinding) this.fragment.binding).tvScanTipsHelp.setVisibility(View.GONE);
        ((FragmentBleScanBinding) this.fragment.binding).tvScanTipsTitle.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // A null list is handled the same way as an empty one, meaning no gateway was found.
        if (list == null || list.isEmpty()) {
            BoneMvvmFragment boneMvvmFragment = this.fragment;
            ((FragmentBleScanBinding) boneMvvmFragment.binding).title.setText(R.string.device_no_gateway);
            ((FragmentBleScanBinding) this.fragment.binding).radarScanView.setVisibility(View.GONE);
            ((FragmentBleScanBinding) this.fragment.binding).nextButton.setVisibility(View.VISIBLE);
            ((FragmentBleScanBinding) this.fragment.binding).tvScanTipsHelp.setVisibility(View.GONE);
            ((FragmentBleScanBinding) this.fragment.binding).tvScanTipsTitle.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows or hides the radar animation on the scan screen from a Boolean LiveData value: true makes
 * it VISIBLE, and false makes it GONE so it takes no layout space.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanBinding;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;

import android.view.View;

import androidx.lifecycle.Observer;

public final class BleScanRadarObserver implements Observer {
    public final Akeeta_BleScanFragment fragment;

    public BleScanRadarObserver(Akeeta_BleScanFragment akeeta_BleScanFragment) {
        this.fragment = akeeta_BleScanFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The binding is read through the BoneMvvmFragment base type and cast to
        // FragmentBleScanBinding; a null value would throw when unboxed.
        BoneMvvmFragment boneMvvmFragment = this.fragment;
        ((FragmentBleScanBinding) boneMvvmFragment.binding).radarScanView.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
    }
}

/*
 * On click, switches the host activity to its scan fragment. The help fragment must be attached to
 * an Akeeta_BleDeviceActivity, or the cast fails.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanHelpFragment;

import android.view.View;

public final class ScanHelpClickListener implements android.view.View.OnClickListener {
	public final Akeeta_BleScanHelpFragment fragment;
	@Override
	public final void onClick(View view) {
		((Akeeta_BleDeviceActivity)fragment.getActivity()).showScanFragment();
	}
	public ScanHelpClickListener(Akeeta_BleScanHelpFragment helpFragment) {
		super();
		fragment = helpFragment;
	}
}

/*
 * Observes a Boolean disabled flag and enables the BLE list's next button only when the flag is
 * false, so a posted true disables the button.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentWifiBleListBinding;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;

import androidx.lifecycle.Observer;

public final class NextButtonEnabler implements Observer {
	public final Akeeta_BleDeviceListFragment fragment;
	@Override
	public final void onChanged(Object obj) {
		BoneMvvmFragment listFragment = fragment;
		// A null value fails with NullPointerException when it is unboxed below.
		Boolean disabled = (Boolean)obj;
		((FragmentWifiBleListBinding)listFragment.binding).bleList.nextButton.setEnabled(!disabled.booleanValue());
	}
	public NextButtonEnabler(Akeeta_BleDeviceListFragment listFragment) {
		super();
		fragment = listFragment;
	}
}

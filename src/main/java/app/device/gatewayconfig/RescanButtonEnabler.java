/*
 * Observes a Boolean disabled flag and enables the mesh list's rescan button only when the flag is
 * false, so a posted true disables rescanning.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentMeshSelectListBinding;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import androidx.lifecycle.Observer;

public final class RescanButtonEnabler implements Observer {
	public final Akeeta_BleLightListSelectFragment fragment;
	@Override
	public final void onChanged(Object obj) {
		BoneMvvmFragment selectFragment = fragment;
		// A null value fails with NullPointerException on unboxing.
		Boolean disabled = (Boolean)obj;
		((FragmentMeshSelectListBinding)selectFragment.binding).btnRescan.setEnabled(!disabled.booleanValue());
	}
	public RescanButtonEnabler(Akeeta_BleLightListSelectFragment selectFragment) {
		super();
		fragment = selectFragment;
	}
}

/*
 * Serves as the detail-click listener for the provisioning-failure list and holds the BLE light
 * selection fragment it was created for.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;

public final class ProvisionFailedDetailListener implements ProvisionFailedAdapter.OnDetailClickListener {

	public final Akeeta_BleLightListSelectFragment fragment;

	public ProvisionFailedDetailListener(Akeeta_BleLightListSelectFragment selectFragment) {
		super();
		fragment = selectFragment;
	}
}

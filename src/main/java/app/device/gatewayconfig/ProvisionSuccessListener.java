/*
 * Carries the light selection fragment for the provision-success adapter's action listener
 * interface; the class defines no handler methods and only stores the fragment reference.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;

public final class ProvisionSuccessListener implements ProvisionSuccessAdapter.OnSuccessActionListener {
    public final Akeeta_BleLightListSelectFragment fragment;

    public ProvisionSuccessListener(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
}

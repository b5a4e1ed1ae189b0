/*
 * Holds the light selection fragment so the provision-success adapter can report item events
 * through its item listener interface; the class itself only stores that reference.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;

public final class BleLightSelectListener implements ProvisionSuccessAdapter.OnSuccessItemListener {
    public final Akeeta_BleLightListSelectFragment fragment;

    public BleLightSelectListener(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
}

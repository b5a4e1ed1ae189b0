/*
 * Click handler that closes the entire screen by finishing the activity hosting the light
 * selection fragment, rather than just removing the fragment.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final Akeeta_BleLightListSelectFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }

    public CloseClickListener(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
}

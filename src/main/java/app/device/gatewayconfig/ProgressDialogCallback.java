/*
 * Implements ProgressPopupWindow.Callback for the light-list fragment by holding a fixed fragment
 * reference; it overrides no methods of its own.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;

import app.widget.ProgressPopupWindow;

public final class ProgressDialogCallback implements ProgressPopupWindow.Callback {
    public final Akeeta_BleLightListSelectFragment fragment;

    public ProgressDialogCallback(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }
}

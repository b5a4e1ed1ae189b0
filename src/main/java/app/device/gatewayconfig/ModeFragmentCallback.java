/*
 * Supplies a FragmentCallback for the device mode fragment; its constructor takes the fragment but
 * stores no state.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;

import app.ui.navigation.FragmentCallback;

/**
 * mode fragment回调
 */
public class ModeFragmentCallback implements FragmentCallback {

    public ModeFragmentCallback(Akeeta_DeviceModeFragment fragment) {
    }
}

/*
 * Reacts to a permission request made from the device mode fragment. When the permission is
 * granted, it asks the host activity, which must be an Akeeta_DeviceModeActivity, to navigate by
 * the fragment's templateId. A denial does nothing.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_DeviceModeActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;

public class ModePermissionCallback implements PermissionUtils.SimpleCallback {
    public final Akeeta_DeviceModeFragment fragment;

    public ModePermissionCallback(Akeeta_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Fragment modeFragment = this.fragment;
        ((Akeeta_DeviceModeActivity) modeFragment.getActivity()).navigateByMode(this.fragment.templateId);
    }

    @Override
    public void onDenied() {
    }
}

/*
 * Click handler for a mode option on the device mode fragment. It flips the tapped view's selected
 * state and enables the next button only while that view is selected.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModeBinding;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;

import android.view.View;

import java.util.Objects;

public final class ModeSelectClickListener implements View.OnClickListener {
    public final Akeeta_DeviceModeFragment fragment;

    @Override
    public final void onClick(View x) {
        // The fragment is held as a BoneMvvmFragment, so its binding has to be cast to
        // FragmentDeviceModeBinding to reach the next button.
        BoneMvvmFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Only the tapped view is changed here, so the button's state follows whichever option was
        // tapped last.
        boolean selected = !x.isSelected();
        x.setSelected(selected);
        ((FragmentDeviceModeBinding)fragment.binding).nextButton.setEnabled(selected);
    }

    public ModeSelectClickListener(Akeeta_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }
}

package app.ui.listener;

import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

/**
 * A LogoCheckBox's tap: unless the box's BeforeCheckListener refuses it, the box toggles (its logo
 * moving along) and then the caller's listener runs, reading the new state.
 */
public class CheckClickListener implements View.OnClickListener {

    public final LogoCheckBox checkBox;
    public final View.OnClickListener listener;

    public CheckClickListener(LogoCheckBox checkBox, View.OnClickListener listener) {
        this.checkBox = checkBox;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        LogoCheckBox.BeforeCheckListener beforeCheck = checkBox.beforeCheckListener;
        if (beforeCheck != null && !beforeCheck.onBeforeCheck()) {
            return;
        }
        checkBox.setChecked(!checkBox.isChecked());
        if (listener != null) {
            listener.onClick(v);
        }
    }
}

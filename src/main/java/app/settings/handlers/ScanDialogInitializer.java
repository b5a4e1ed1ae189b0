/*
 * Sets up a single-button notice dialog on init, putting the given text in its title view and
 * labelling the button with the i_know string.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;
import android.widget.TextView;

/**
 * Dialog initializer that shows the given text.
 */
public final class ScanDialogInitializer implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;
    public final String text;

    public ScanDialogInitializer(CommonDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onInit() {
        View view = dialog.findChildView(R.id.tv_title);
        // If the layout has no tv_title child, the text is skipped while the button setup still
        // runs; the child must be a TextView for the cast.
        if (view != null) {
            ((TextView) view).setText(text);
        }
        dialog.singleButton = true;
        dialog.setConfirmText(R.string.i_know);
    }
}

/*
 * Configures the logout confirmation dialog with its title style, its title text, and logout and
 * cancel labels for its two buttons.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class SettingsDialogInitializer implements CommonDialog.OnInitListener {

    public final CommonDialog dialog;

    public SettingsDialogInitializer(final CommonDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onInit() {

        // All four calls act on the dialog passed in, with the title style set before the title
        // text.
        dialog.setTitleAppearance(R.style.ar_60_title_tips);
        dialog.setConfirmText(R.string.layout_logout);
        dialog.setCancelText(R.string.ar_cancel);
        dialog.setTitleText(R.string.logout_confirm);
    }
}

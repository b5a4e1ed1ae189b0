/*
 * Fills in a CommonDialog's texts when it initialises: a no-title appearance, a register confirm
 * button, a cancel button and the not-registered title.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public class ConfirmDialogInitializer implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;

    public ConfirmDialogInitializer(Akeeta_LoginActivity activity, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInit() {
        this.dialog.setTitleAppearance(R.style.AppCompatDialog_NoTitle);
        this.dialog.setConfirmText(R.string.register);
        this.dialog.setCancelText(R.string.Cancel);
        this.dialog.setTitleText(R.string.no_register_title);
    }
}

package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

/**
 * Sets the register dialog's title style, title and button texts when the dialog initialises.
 */
public class EmailDialogInitializer implements CommonDialog.OnInitListener {

    public final CommonDialog dialog;

    public EmailDialogInitializer(Akeeta_ForgetPwdActivity forgetPwdActivity, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInit() {
        dialog.setTitleAppearance(2131820777);
        dialog.setConfirmText(2131755043);
        dialog.setCancelText(2131755178);
        dialog.setTitleText(2131755432);
    }
}

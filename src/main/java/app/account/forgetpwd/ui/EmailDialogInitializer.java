/*
 * Sets the title style, title, confirm and cancel texts of the dialog that ForgetPwdResultCallback
 * shows when an account is not registered.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public class EmailDialogInitializer implements CommonDialog.OnInitListener {

    /**
     * The same dialog instance that holds this initializer as its init listener, so the texts land
     * on the dialog being shown.
     */
    public final CommonDialog dialog;

    public EmailDialogInitializer(Akeeta_ForgetPwdActivity forgetPwdActivity, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInit() {
        dialog.setTitleAppearance(R.style.DialogTitleText);
        dialog.setConfirmText(R.string.go_register);
        dialog.setCancelText(R.string.cancel);
        dialog.setTitleText(R.string.account_not_registered);
    }
}

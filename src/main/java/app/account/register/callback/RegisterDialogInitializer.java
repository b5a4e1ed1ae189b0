/*
 * Sets up a register-screen dialog when it initialises. It applies the dialog title style, the
 * confirm and cancel labels, and a title taken from the given string resource.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public class RegisterDialogInitializer implements CommonDialog.OnInitListener {
    public final int code;
    public final CommonDialog dialog;

    /**
     * The activity argument is accepted but not stored.
     */
    public RegisterDialogInitializer(Akeeta_RegisterActivity akeeta_RegisterActivity, CommonDialog commonDialog, int i) {
        this.dialog = commonDialog;
        this.code = i;
    }

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.OnInitListener
    public void onInit() {
        CommonDialog commonDialog = this.dialog;
        commonDialog.setTitleAppearance(R.style.DialogTitleText);
        commonDialog.setConfirmText(R.string.act_confirm);
        commonDialog.setCancelText(R.string.cancel);
        // The code must be a string resource id, since it is passed straight to setTitleText.
        this.dialog.setTitleText(this.code);
    }
}

/*
 * Handles the not-registered dialog's result by routing through ARouter to /register/register,
 * passing the stored account under the key account.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterDialogListener implements CommonDialog.ResultCallback<Object> {

    /**
     * Account taken from the activity's view model when the dialog was built.
     */
    public final String account;

    public RegisterDialogListener(Akeeta_ForgetPwdActivity forgetPwdActivity, String account) {
        this.account = account;
    }

    @Override
    public void onResult(Object param) {
        ARouter.getInstance().build("/register/register").withString("account", account).navigation();
    }
}

/*
 * When the register dialog is confirmed, opens the ARouter route "/register/register" with the
 * stored account as its "account" string extra; the result value is ignored.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterDialogConfirm
        implements CommonDialog.ResultCallback<Object> {
    public final String account;

    public RegisterDialogConfirm(Akeeta_LoginActivity activity, String account) {
        this.account = account;
    }

    @Override
    public void onResult(Object result) {
        ARouter.getInstance().build("/register/register").withString("account", this.account).navigation();
    }
}

/*
 * Runs when the user confirms the register screen's dialog. It closes the register activity and
 * opens the login screen with the account name prefilled.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Activity;

public class LoginRedirectDialogCallback implements CommonDialog.ResultCallback<Object> {
    public final String account;
    public final Akeeta_RegisterActivity activity;

    public LoginRedirectDialogCallback(Akeeta_RegisterActivity akeeta_RegisterActivity, String str) {
        this.activity = akeeta_RegisterActivity;
        this.account = str;
    }

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.ResultCallback
    public void onResult(Object obj) {
        Activity activity = this.activity;
        String str = this.account;
        // finish() only marks the activity for closing, so the startActivity call still runs. The
        // register screen is not left on the back stack behind the login screen.
        activity.finish();
        activity.startActivity(Akeeta_LoginActivity.newIntentWithAccount(str));
    }
}

/*
 * Empties the password field on the login page when the attached view is clicked.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;

import android.view.View;

/**
 * 清空密码
 */

public final class PasswordClearListener
        implements View.OnClickListener {

    public final Akeeta_LoginActivity activity;

    @Override
    public void onClick(View view) {
        // Only the password text is cleared; the user name field is left as it is.
        activity.binding.petPassword.setText("");
    }

    public PasswordClearListener(Akeeta_LoginActivity activity) {
        this.activity = activity;
    }
}

/*
 * Reacts to a Boolean login outcome on the login page. Loading is hidden, and a true value starts
 * MainActivity in a new, cleared task. A false value falls back to the normal login form unless
 * the view model reports quick login.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;

import android.content.Intent;

import androidx.lifecycle.Observer;

public final class LoginStateObserver
        implements Observer {
    public final Akeeta_LoginActivity activity;

    public LoginStateObserver(Akeeta_LoginActivity akeeta_LoginActivity) {
        this.activity = akeeta_LoginActivity;
    }

    @Override
    public final void onChanged(Object bl) {
        Akeeta_LoginActivity activity = this.activity;
        Boolean success = (Boolean) bl;
        activity.hideLoading();
        if (success) {
            Intent intent = new Intent(MainApplication.context, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the existing task's activities, including
            // this login page, so Back cannot return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else if (!activity.viewModel.isQuickLogin()) {
            activity.showNormalLogin();
        }
    }
}

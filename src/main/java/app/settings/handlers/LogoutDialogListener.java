/*
 * Answers the logout confirmation dialog by asking the login repository to sign out, with
 * SignOutCallback handling the reply.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.Akeeta_LoginDataSource;
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_SettingsActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class LogoutDialogListener implements CommonDialog.ResultCallback {

    public final Akeeta_SettingsActivity activity;

    public LogoutDialogListener(final Akeeta_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object object) {
        // The result must be a String or null, else the cast throws; its value does not change
        // what follows, so any result starts logout.
        String logoutResult = (String) object;
        Akeeta_LoginRepository instance = Akeeta_LoginRepository.getInstance(new Akeeta_LoginDataSource());
        // The settings activity is passed twice, once as the screen and once as the Context.
        instance.logout(new SignOutCallback(activity, activity));
    }
}

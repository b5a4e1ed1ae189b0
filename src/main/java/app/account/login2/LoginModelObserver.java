/*
 * Forwards each ResponseModel it observes to ResponseModel.handle, with a new LoginModelCallback
 * for the login activity.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class LoginModelObserver
        implements Observer {
    public final Akeeta_LoginActivity activity;

    public LoginModelObserver(Akeeta_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object changed) {
        Akeeta_LoginActivity activity = this.activity;
        // A value that is not a ResponseModel fails this cast with ClassCastException.
        ResponseModel model = (ResponseModel) changed;
        model.handle(new LoginModelCallback(activity));
    }
}

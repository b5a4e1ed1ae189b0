/*
 * Observes login results for the register activity and hands each one to a new
 * LoginSuccessCallback.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LoginResultObserver implements Observer {
    public final Akeeta_RegisterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Throws NullPointerException if the observer was built without an activity.
        Objects.requireNonNull(this.activity);
        ((ResponseModel) obj).handle(new LoginSuccessCallback(this.activity));
    }

    public LoginResultObserver(Akeeta_RegisterActivity akeeta_RegisterActivity) {
        this.activity = akeeta_RegisterActivity;
    }
}

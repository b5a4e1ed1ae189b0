/*
 * Observes register results for the register activity and routes each response through a new
 * RegisterResponseCallback.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class RegisterResultObserver implements Observer {
    public final Akeeta_RegisterActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Throws NullPointerException if the observer was built without an activity.
        Objects.requireNonNull(this.activity);
        ResponseModel responseModel = (ResponseModel) obj;
        // The response is passed to the callback as well as handled, so its failure path can read
        // the data attached to it.
        responseModel.handle(new RegisterResponseCallback(this.activity, responseModel));
    }

    public RegisterResultObserver(Akeeta_RegisterActivity akeeta_RegisterActivity) {
        this.activity = akeeta_RegisterActivity;
    }
}

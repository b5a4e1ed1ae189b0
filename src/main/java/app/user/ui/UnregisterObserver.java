/*
 * Observes unregister responses and hands each one to an UnregisterCallback bound to the activity.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;

import androidx.lifecycle.Observer;

public final class UnregisterObserver implements Observer {
    public final Akeeta_UnregisterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // This observer does no loading or UI work of its own before handling.
        ResponseModel model = (ResponseModel) obj;
        model.handle(new UnregisterCallback(activity));
    }

    public UnregisterObserver(Akeeta_UnregisterActivity activity) {
        this.activity = activity;
    }
}

/*
 * Observes modify-nick responses: it hides loading and hands each response to a ModifyNickCallback
 * bound to the activity.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.Akeeta_ModifyNickActivity;

import androidx.lifecycle.Observer;

public final class ModifyNickObserver implements Observer {
    public final Akeeta_ModifyNickActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Akeeta_ModifyNickActivity activity = this.activity;
        ResponseModel model = (ResponseModel) obj;
        // Loading is hidden before handling, so it clears on success, error and failure alike.
        activity.hideLoading();
        model.handle(new ModifyNickCallback(activity));
    }

    public ModifyNickObserver(Akeeta_ModifyNickActivity activity) {
        this.activity = activity;
    }
}

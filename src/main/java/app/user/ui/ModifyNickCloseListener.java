/*
 * Closes the modify-nick screen without setting a result, so its caller receives the default
 * RESULT_CANCELED.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_ModifyNickActivity;

import android.view.View;

public final class ModifyNickCloseListener implements View.OnClickListener {
    public final Akeeta_ModifyNickActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public ModifyNickCloseListener(Akeeta_ModifyNickActivity activity) {
        this.activity = activity;
    }
}

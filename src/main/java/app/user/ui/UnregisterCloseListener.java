/*
 * Closes the unregister screen on click, without deleting anything and without setting a result.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;

import android.view.View;

public final class UnregisterCloseListener implements View.OnClickListener {
    public final Akeeta_UnregisterActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public UnregisterCloseListener(Akeeta_UnregisterActivity activity) {
        this.activity = activity;
    }
}

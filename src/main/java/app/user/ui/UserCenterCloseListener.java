/*
 * Closes the user center and reports whether the user's info was modified.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.view.View;

public final class UserCenterCloseListener implements View.OnClickListener {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onClick(View v) {
        Akeeta_UserCenterActivity activity = this.activity;
        // -1 and 0 are RESULT_OK and RESULT_CANCELED, so the caller gets OK only when infoModified
        // is true.
        activity.setResult(activity.infoModified.get() ? -1 : 0);
        activity.finish();
    }

    public UserCenterCloseListener(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}

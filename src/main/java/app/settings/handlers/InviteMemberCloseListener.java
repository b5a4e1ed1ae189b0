/*
 * Click handler that closes the invite-method activity it was built with.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.InviteMemberMethodActivity;

import android.view.View;

/**
 * The invite-method screen's back button.
 */
public final class InviteMemberCloseListener implements View.OnClickListener {

    public final InviteMemberMethodActivity activity;

    public InviteMemberCloseListener(InviteMemberMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() removes the activity and returns the user to the screen below it.
        activity.finish();
    }
}

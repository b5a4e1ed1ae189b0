/*
 * Observes results for the invited member screen and hands each ResponseModel to a fresh
 * InviteMemberCallback for display.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_InvitedMemberActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

/**
 * Observer of the invited member result.
 */
public final class InvitedMemberObserver implements Observer {
    public final Akeeta_InvitedMemberActivity activity;

    public InvitedMemberObserver(Akeeta_InvitedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object data) {
        ResponseModel model = (ResponseModel) data;
        // A new callback per value means no state carries from one result to the next; the value
        // must be a ResponseModel or the cast fails.
        model.handle(new InviteMemberCallback(activity));
    }
}

/*
 * Closes the invited member screen when its close button is tapped, with no check and no result
 * set.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_InvitedMemberActivity;

import android.view.View;

/** 关闭按钮点击监听
 *
 */
public final class InvitedMemberCloseListener implements View.OnClickListener {

    public final Akeeta_InvitedMemberActivity activity;

    public InvitedMemberCloseListener(Akeeta_InvitedMemberActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}

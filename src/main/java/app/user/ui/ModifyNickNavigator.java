/*
 * Opens the modify-nick screen through ARouter, passing the current nickname, once the user center
 * has loaded its user.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ModifyNickNavigator implements View.OnClickListener {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onClick(View v) {
        Akeeta_UserCenterActivity activity = this.activity;
        // Before any user data has arrived, argUser is null and the click does nothing.
        if (activity.argUser != null) {
            // Request code 16 lets the user center tell this screen's result apart from results of
            // other screens.
            ARouter.getInstance().build("/account/modify_nick").withString("nickName", activity.argUser.getNickName())
                    .navigation(activity, 16);
        }
    }

    public ModifyNickNavigator(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}

package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.view.View;

import app.widget.popup.OptionPopup;

import java.util.ArrayList;

/**
 * Shows the avatar source popup. Options and the select listener are set only when the popup is
 * first created.
 */
public final class AvatarPickClickListener implements View.OnClickListener {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onClick(View v) {
        Akeeta_UserCenterActivity activity = this.activity;
        // the popup is built once and reused
        if (activity.optionPopup == null) {
            activity.optionPopup = new OptionPopup();
            ArrayList<String> list = new ArrayList<>();
            // Order matters: AvatarPickListener treats index 0 as the option that also requests
            // the camera permission.
            list.add(activity.getString(2131755340));
            list.add(activity.getString(2131755341));
            OptionPopup popup = activity.optionPopup;
            popup.setOptions(activity, list);
            popup.selectListener = new AvatarPickListener(activity);
        }
        activity.optionPopup.display(activity);
    }

    public AvatarPickClickListener(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}

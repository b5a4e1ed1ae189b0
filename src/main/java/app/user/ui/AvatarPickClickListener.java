/*
 * Shows the avatar source popup at the bottom of the user center screen. The popup is created and
 * stored on the activity on the first click only. Its options are in a fixed order, and
 * AvatarPickListener switches on that position.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.view.View;

import app.ui.dialog.OptionListPopup;

import java.util.ArrayList;

public final class AvatarPickClickListener implements View.OnClickListener {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onClick(View v) {
        Akeeta_UserCenterActivity activity = this.activity;
        // the popup is built once and reused
        if (activity.optionPopup == null) {
            activity.optionPopup = new OptionListPopup();
            // List order sets the positions: 0 is take photo and 1 is choose from album.
            ArrayList<String> list = new ArrayList<>();
            list.add(activity.getString(R.string.take_photo));
            list.add(activity.getString(R.string.choose_from_album));
            OptionListPopup popup = activity.optionPopup;
            popup.setOptions(activity, list);
            // The option listener is attached only when the popup is first built, and later clicks
            // reuse it.
            popup.optionListener = new AvatarPickListener(activity);
        }
        // This runs on every click, whether the popup was just built or cached.
        activity.optionPopup.showAtBottom(activity);
    }

    public AvatarPickClickListener(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}

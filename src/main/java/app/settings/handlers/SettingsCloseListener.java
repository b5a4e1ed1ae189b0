/*
 * Closes the settings screen when its close button is tapped.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_SettingsActivity;

import android.view.View;

/** 关闭按钮点击监听
 *
 */
public final class SettingsCloseListener implements View.OnClickListener {

    public final Akeeta_SettingsActivity activity;

    public SettingsCloseListener(final Akeeta_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}

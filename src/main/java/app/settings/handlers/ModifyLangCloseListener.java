/*
 * Closes the language screen when its close button is tapped, leaving the language unchanged.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangActivity;

import android.view.View;

/** 关闭按钮点击监听
 *
 */
public final class ModifyLangCloseListener implements View.OnClickListener {

    public final Akeeta_ModifyLangActivity activity;

    public ModifyLangCloseListener(Akeeta_ModifyLangActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}

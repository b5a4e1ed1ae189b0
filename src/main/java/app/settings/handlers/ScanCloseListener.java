/*
 * Closes the scan screen when its close button is tapped, with no result set.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

import android.view.View;

/** 关闭按钮点击监听
 *
 */
public final class ScanCloseListener implements View.OnClickListener {

    public final Akeeta_ScanQrActivity activity;

    public ScanCloseListener(final Akeeta_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}

/*
 * Handles the reply from the scan screen's permission dialog, either leaving the screen or sending
 * the user to the app's system settings page.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Dialog callback for reading permission.
 */
public final class PermissionDialogListener implements CommonDialog.ResultCallback {
    public final Akeeta_ScanQrActivity activity;

    public PermissionDialogListener(Akeeta_ScanQrActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onResult(final Object type) {
        // "0" closes the screen, any other result opens the app settings
        if (type instanceof String && TextUtils.equals((String) type, "0")) {
            activity.finish();
        } else {
            AppUtils.launchAppDetailsSettings();
        }
    }
}

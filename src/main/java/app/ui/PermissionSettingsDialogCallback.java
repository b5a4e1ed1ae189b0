/*
 * Result callback that opens this app's system details settings page unless the dialog result is
 * the cancel value; the nearby-permission prompt uses it so the user can grant the permission
 * there.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;

import com.blankj.utilcode.util.IntentUtils;

public final class PermissionSettingsDialogCallback implements CommonDialog.ResultCallback {

    public final MainActivity activity;

    public PermissionSettingsDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object t) {
        // A null result does not equal "0", so it also leads to the settings page.
        String result = (String) t;
        // "0" means the dialog was cancelled
        if (!TextUtils.equals(result, "0")) {
            activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getPackageName()));
        }
    }

}

/*
 * Result callback that asks the system to show its prompt for turning Bluetooth on, unless the
 * dialog was cancelled.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.text.TextUtils;

public final class BluetoothEnableDialogCallback implements CommonDialog.ResultCallback {

    public final MainActivity activity;

    public BluetoothEnableDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object t) {
        String result = (String) t;
        // "0" means the dialog was cancelled
        if (!TextUtils.equals(result, "0")) {
            // The request is started with startActivity rather than for a result, so the activity
            // is not told whether the user turned Bluetooth on.
            activity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        }
    }

}

/*
 * Click listener for the buttons of the update notice dialog. Any click dismisses the dialog. Only
 * the view with id tvCancel also writes the string "1" under the key SHOW_UPDATE_NOTICE in a
 * private preferences file.
 */
package app.ui;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Closes the update notice. Its cancel button also stores the flag that it was answered.
 */
public class UpdateNoticeDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final UpdateCheckCallback callback;

    public UpdateNoticeDismissListener(UpdateCheckCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (v.getId() == R.id.tvCancel) {
            // The preferences file is opened through the application context of the callback's
            // activity, in private mode, so only this app reads the stored answer.
            SharedPreferences.Editor editor = this.callback.activity.getApplicationContext().getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE).edit();
            editor.apply();
            editor.putString("SHOW_UPDATE_NOTICE", "1");
            editor.commit();
        }
    }
}

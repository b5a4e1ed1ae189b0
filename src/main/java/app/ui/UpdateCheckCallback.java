/*
 * Callback for an update check that decides whether to show an update notice and builds it when
 * needed. It skips the notice when the offered version code is not newer than the installed one,
 * or when the SHOW_UPDATE_NOTICE preference is "1", which UpdateDialogConfirmListener writes.
 * MainActivity.currentTab acts as the guard: 0 means no notice is open, showing a notice sets it
 * to 1, UpdateDialogDismissListener sets it back to 0, and each skipped call adds one.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callback.BaseCallback;

import com.blankj.utilcode.util.AppUtils;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

public class UpdateCheckCallback extends BaseCallback<ArgUpdateModel> {
    public final MainActivity activity;

    public UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArgUpdateModel model) {
        int appVersionCode = AppUtils.getAppVersionCode();

        SharedPreferences sharedPreferences =
                activity.getApplicationContext()
                        .getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE);
        sharedPreferences.edit().apply();

        String s;
        try {
            // A missing key or a failed read both give an empty string, which lets the notice
            // show.
            s = sharedPreferences.getString("SHOW_UPDATE_NOTICE", "");
        } catch (Exception e) {
            s = "";
        }
        // For example, an offered version code of 12 with 12 installed is skipped, while 13 with
        // 12 installed goes on to the guard.
        if (model.getVersionCode() <= appVersionCode || TextUtils.equals(s, "1")) {
            activity.currentTab++;
            return;
        }

        // Only one update dialog at a time
        if (activity.currentTab != 0) {
            activity.currentTab++;
            return;
        }
        // The guard is set before the dialog is built, so a call that arrives while the dialog is
        // open sees a non-zero value and is skipped.
        activity.currentTab = 1;

        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, R.style.fullScreenDialog);
        View inflate = View.inflate(activity.getApplicationContext(), R.layout.akeeta_dialog_update_notice, null);

        TextView tvversion = inflate.findViewById(R.id.tvTitle);
        tvversion.setText(R.string.updating);
        TextView tvdesc = inflate.findViewById(R.id.tvDesc);
        tvdesc.setText(R.string.new_version_update_tip);
        builder.setView(inflate);
        // A forced upgrade blocks back-press and outside dismissal and hides the cancel text,
        // leaving download as the only way out; INVISIBLE keeps the text's space in the layout.
        if (model.getForceUpgrade() == 1) {
            builder.setCancelable(false);
            inflate.findViewById(R.id.tvCancel).setVisibility(View.INVISIBLE);
        }
        AlertDialog dialog = builder.show();

        // The listeners are attached after show() so that each one is given the shown dialog to
        // dismiss.
        inflate.findViewById(R.id.tvCancel)
                .setOnClickListener(new UpdateNoticeDismissListener(this, dialog));
        inflate.findViewById(R.id.tvConfirm)
                .setOnClickListener(new UpdateDialogConfirmListener(this, model, dialog));
        ((Button) inflate.findViewById(R.id.tvConfirm)).setText(R.string.download_now);
        // Any dismissal, whether by button or otherwise, resets the guard to 0.
        dialog.setOnDismissListener(new UpdateDialogDismissListener(this));

    }

    /**
     * Failures are ignored, so a failed check shows no notice and leaves the guard unchanged.
     */
    @Override
    public void onFailure(int code, String msg) {}

    @Override
    public void onComplete() {}

}

/*
 * Confirm-button handler for the update notice. It records in preferences that the notice was
 * acted on, which makes UpdateCheckCallback skip later notices, then starts the APK download from
 * the model's file URL and closes the dialog. The download runs as an Rx stream whose progress,
 * errors and completion go to consumers bound to the main view model. Its Disposable is added to
 * the view model's disposables.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.main.MainViewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.core.ui.viewmodel.ApkDownloadCompleteAction;
import app.core.ui.viewmodel.ApkDownloadErrorConsumer;
import app.core.ui.viewmodel.ApkDownloadProgressConsumer;
import app.core.ui.viewmodel.ApkDownloadSource;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class UpdateDialogConfirmListener implements View.OnClickListener {

    /**
     * The callback that showed the dialog; its own activity field supplies the MainActivity and
     * the view model.
     */
    public final UpdateCheckCallback activity;
    public final ArgUpdateModel model;
    public final AlertDialog dialog;

    public UpdateDialogConfirmListener(UpdateCheckCallback activity, ArgUpdateModel model, AlertDialog dialog) {
        this.activity = activity;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences =
                activity.activity.getApplicationContext()
                        .getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.apply();
        editor.putString("SHOW_UPDATE_NOTICE", "1");
        // commit() writes synchronously, so the flag is stored before the download starts.
        editor.commit();

        MainActivity mainActivity = activity.activity;
        MainViewModel viewModel = mainActivity.viewModel;
        Context applicationContext = mainActivity.getApplicationContext();
        String fileUrl = model.getFileUrl();
        ApkDownloadSource source = new ApkDownloadSource(viewModel, applicationContext, fileUrl);
        // timeout errors the stream if no event arrives within 30 seconds, sending a stalled
        // download to the error consumer. With no subscribeOn, the source runs on the thread that
        // handles the click.
        Disposable disposable = Observable.create(source).timeout(30L, TimeUnit.SECONDS)
                .subscribe(new ApkDownloadProgressConsumer(viewModel), new ApkDownloadErrorConsumer(viewModel),
                        new ApkDownloadCompleteAction(viewModel));
        viewModel.disposables.add(disposable);

        // Dismissing here also triggers UpdateDialogDismissListener, which resets the guard in
        // MainActivity.
        this.dialog.dismiss();
    }

}

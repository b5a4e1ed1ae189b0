/*
 * Starts the APK download when the stream is subscribed, handing the emitter to the view model's
 * download manager. The static apkFile names the single file that both the download and
 * ApkDownloadCompleteAction's install use.
 */
package app.core.ui.viewmodel;

import ai.solvovex.remotecontrol.main.MainViewModel;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * Downloads the new APK from fileUrl into the app's files (apk/update.apk), emitting the percent
 * done.
 */
public class ApkDownloadSource implements ObservableOnSubscribe<Integer> {

    public final MainViewModel viewModel;
    public final Context context;
    public final String fileUrl;

    public ApkDownloadSource(MainViewModel viewModel, Context context, String fileUrl) {
        this.viewModel = viewModel;
        this.context = context;
        this.fileUrl = fileUrl;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        // Each subscription starts a new download and replaces viewModel.downloadTask. The emitter
        // goes to manager.download, which supplies the stream's values.
        viewModel.downloadTask = viewModel.manager.download(fileUrl, apkFile(context), emitter);
    }

    /**
     * ApkDownloadCompleteAction also calls this, so the installer opens exactly the file written
     * here.
     */
    public static File apkFile(Context context) {
        return new File(context.getExternalFilesDir("apk"), "update.apk");
    }
}

package app.ui.shared.main.download;

import ai.solvovex.remotecontrol.helper.OkDownloadHelper;

import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.ObservableEmitter;

import java.io.File;

/**
 * Downloads the app's new APK, one process-wide instance, through OkDownload.
 */
public class DownloadManager {

    public static DownloadManager instance;

    public final DownloadDelegate delegate;

    public DownloadManager(DownloadDelegate delegate) {
        this.delegate = delegate;
    }

    /** Starts downloading url to file; the delegate reports to emitter. */
    public DownloadTask download(String url, File file, ObservableEmitter<Integer> emitter) {
        OkDownloadHelper.Companion.getInstance().getValue().initDownloader();
        DownloadTask task = new DownloadTask.Builder(url, file.getParentFile())
                .setFilename(file.getName()).setPassIfAlreadyCompleted(false).setPreAllocateLength(false).build();
        delegate.emitter = emitter;
        emitter.setCancellable(task::cancel);
        task.enqueue(delegate);
        return task;
    }
}

/*
 * Connects OkDownload's listener callbacks to an RxJava emitter that the download manager sets
 * before enqueuing the task: progress becomes whole percentages, a completed end completes the
 * stream, and any other end errors it.
 */
package app.ui.shared.main.download;

import ai.solvovex.remotecontrol.main.MainViewModel;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

/**
 * The listener of the APK download: hands its progress (percent) to the download's emitter and
 * ends it with the task's outcome.
 */
public class DownloadDelegate extends MainViewModel.DownloadTaskListener {

    /**
     * Set for each download, and replaced by the next one; while it is null, every callback is
     * ignored.
     */
    public ObservableEmitter<Integer> emitter;

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        if (emitter != null && totalLength > 0) {
            // The percentage is computed in long before the cast, so large files don't overflow;
            // 512 of 2048 bytes gives 25. A total length of zero or less emits nothing.
            emitter.onNext((int) (currentOffset * 100 / totalLength));
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, Exception realCause,
                        @NonNull Listener1Assist.Listener1Model model) {
        if (emitter == null) {
            return;
        }
        if (cause == EndCause.COMPLETED) {
            emitter.onComplete();
        } else {
            // Without a realCause, the error is an IOException naming the end cause; tryOnError
            // drops it if the stream is already disposed.
            emitter.tryOnError(realCause != null ? realCause : new IOException("download " + cause));
        }
    }
}

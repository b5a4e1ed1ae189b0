/*
 * When the APK download fails, logs the error and posts -1 to roomIndex.
 */
package app.core.ui.viewmodel;

import ai.solvovex.remotecontrol.main.MainViewModel;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * A failed APK download: -1 makes DownloadProgressObserver show the failure.
 */
public class ApkDownloadErrorConsumer implements Consumer<Throwable> {

    public final MainViewModel viewModel;

    public ApkDownloadErrorConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtils.e("apk download failed", throwable);
        // -1 lies outside the 0 to 100 progress range, so it cannot be mistaken for progress.
        // postValue lets this run on any thread.
        viewModel.roomIndex.postValue(-1);
    }
}

/*
 * Forwards each progress value of the APK download to roomIndex.
 */
package app.core.ui.viewmodel;

import ai.solvovex.remotecontrol.main.MainViewModel;

import io.reactivex.functions.Consumer;

/**
 * Shows the APK download's progress (DownloadProgressObserver watches roomIndex).
 */
public class ApkDownloadProgressConsumer implements Consumer<Integer> {

    public final MainViewModel viewModel;

    public ApkDownloadProgressConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Integer progress) {
        // postValue works from a background thread. Values posted faster than the main thread
        // handles them are merged, so only the latest one shows.
        viewModel.roomIndex.postValue(progress);
    }
}

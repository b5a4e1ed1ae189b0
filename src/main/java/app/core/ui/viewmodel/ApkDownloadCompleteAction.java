package app.core.ui.viewmodel;

import ai.solvovex.remotecontrol.main.MainViewModel;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.functions.Action;

/**
 * The APK is down: the progress shows 100 and the system installer is asked to install it.
 */
public class ApkDownloadCompleteAction implements Action {

    public final MainViewModel viewModel;

    public ApkDownloadCompleteAction(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.roomIndex.postValue(100);
        AppUtils.installApp(ApkDownloadSource.apkFile(viewModel.getApplication()));
    }
}

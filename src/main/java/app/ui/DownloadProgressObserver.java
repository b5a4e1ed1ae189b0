/*
 * Observer of download progress that either reports a failure or forwards the value to the
 * activity's progress display.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import androidx.lifecycle.Observer;

public final class DownloadProgressObserver implements Observer<Integer> {
    public final MainActivity activity;

    public DownloadProgressObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer progress) {
        // A negative value signals a failed download: -1 shows a failure toast and closes the
        // download dialog, while any value of zero or more is passed on as progress.
        if (progress < 0) {
            ToastUtil.showIconToast(ToastUtil.ToastType.FAIL, this.activity.getString(R.string.download_fail));
            this.activity.dismissDownloadDialog();
        } else {
            this.activity.updateDownloadProgress(progress);
        }
    }
}

/*
 * Loads the base JS bundle through the manager for each emitted PackageInfo. Only when
 * downloadComplete is set does it first drop that info's key from mExecuteTasks and
 * mDownloadTasks, so an early local-bundle emission leaves both entries tracked.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager.BundleTask;
import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.functions.Consumer;

public final class DownloadCompleteConsumer implements Consumer {
    public final BundleTask task;

    public DownloadCompleteConsumer(BundleTask task) {
        this.task = task;
    }

    @Override
    public void accept(Object s) {
        PackageInfo info = (PackageInfo) s;
        String key = task.manager.getKey(info);
        if (info.downloadComplete) {
            task.manager.mExecuteTasks.remove(key);
            task.manager.mDownloadTasks.remove(key);
        }
        task.manager.loadBaseJsBundle(info);
    }
}

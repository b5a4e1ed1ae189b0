package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager$3;
import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.functions.Consumer;

public final class DownloadCompleteConsumer implements Consumer {
    public final ReactNativeManager$3 task;

    public DownloadCompleteConsumer(ReactNativeManager$3 task) {
        this.task = task;
    }

    @Override
    public void accept(Object s) {
        PackageInfo info = (PackageInfo) s;
        String key = task.this$0.getKey(info);
        // Task entries for this key are removed only on a finished download. loadBaseJsBundle runs
        // for every emitted info.
        if (info.downloadComplete) {
            task.this$0.mExecuteTasks.remove(key);
            task.this$0.mDownloadTasks.remove(key);
        }
        task.this$0.loadBaseJsBundle(info);
    }
}

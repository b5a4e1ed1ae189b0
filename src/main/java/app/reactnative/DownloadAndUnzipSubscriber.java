/*
 * Drives the emission sequence for fetching a JS bundle package, where pair.first holds the
 * PackageInfo and pair.second the download URL. A bundle already present locally is emitted first,
 * and without a URL that ends the sequence. Otherwise a single-connection download of key + ".zip"
 * into targetDir under the app's files directory is registered in the manager's mDownloadTasks and
 * run with an UnzipListener that is given the emitter to continue the sequence.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.helper.OkDownloadHelper;
import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.react.ReactNativeManager.BundleDownloader;
import ai.solvovex.remotecontrol.react.ReactNativeManager.UnzipListener;
import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class DownloadAndUnzipSubscriber implements ObservableOnSubscribe {
    public final BundleDownloader mapper;
    public final Pair pair;
    public final String targetDir;

    public DownloadAndUnzipSubscriber(BundleDownloader mapper, Pair pair, String targetDir) {
        this.mapper = mapper;
        this.pair = pair;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        LogUtils.dTag(ReactNativeManager.TAG, "downloadAndUnzip :: " + ThreadUtils.isMainThread());
        PackageInfo info = (PackageInfo) pair.first;
        // 已有本地包时先发出，地址为空即视为下载完成
        if (!TextUtils.isEmpty(info.jsBundlePath)) {
            // With a local bundle and an empty URL the flag is true, so the info is emitted once
            // and the stream completes. With a URL it is false, and DownloadCompleteConsumer then
            // keeps the task entries.
            info.downloadComplete = TextUtils.isEmpty((CharSequence) pair.second);
            observableEmitter.onNext(info);
            if (info.downloadComplete) {
                observableEmitter.onComplete();
                return;
            }
        }
        // An empty URL gets here only when no local bundle exists, so that case ends in an error
        // instead of a value.
        if (TextUtils.isEmpty((String) pair.second)) {
            observableEmitter.onError(new Throwable("url empty"));
        } else {
            String key = mapper.manager.getKey(info);
            String fileName = key + ".zip";
            LogUtils.aTag(ReactNativeManager.TAG, "target fileName :: " + fileName);
            File dir = new File(mapper.manager.mApplication.getFilesDir(), targetDir);
            FileUtils.createOrExistsDir(dir);
            OkDownloadHelper.Companion.getInstance().getValue().initDownloader();
            String url = (String) pair.second;
            Uri uri = Uri.fromFile(dir);
            Integer connectionCount = 1;
            DownloadTask downloadTask = new DownloadTask(url, uri, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName,
                    false, false, null, connectionCount, null);
            // The tag and the map entry both use the key derived from the PackageInfo, which
            // DownloadCompleteConsumer later uses to remove the task.
            downloadTask.setTag(key);
            mapper.manager.mDownloadTasks.put(key, downloadTask);
            downloadTask.execute(new UnzipListener(mapper, pair, key, observableEmitter));
        }
    }
}

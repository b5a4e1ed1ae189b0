package ai.solvovex.remotecontrol.react;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.reactnative.DownloadAndUnzipSubscriber;
import app.reactnative.DownloadCompleteConsumer;
import app.reactnative.DownloadObservableMapper;
import app.reactnative.ErrorInfoFallbackMapper;
import app.reactnative.ErrorInfoFallbackMapperB;
import app.reactnative.ErrorInfoFallbackMapperC;
import app.reactnative.ErrorInfoFallbackMapperD;
import app.reactnative.ManagerMessageHandler;
import app.reactnative.ReactObservableMapper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.product.ArgProductManager;
import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the React Native bundles. A bundle's download address comes from the cloud's panel-UI
 * lookup; the zip is saved as filesDir/bundles/<key>.zip and unzipped into filesDir/bundles/<key>/.
 * The base bundle's file then becomes MainApplication.name, which every React host loads.
 * <p>
 * The app's pages (a device's panel, a room's group control, adding a device, the room manager)
 * are components of one more bundle, the remote-control bundle: opening one fetches that bundle
 * the same way (or takes the one on disk) and starts ReactActivity (route /rn/open) on the bundle
 * file, with the component as moduleName and the page's arguments as jsProperties.
 */
public class ReactNativeManager {

    public static final String TAG = "ReactNativeManager";

    /** Product key of the base bundle in the panel-UI lookup, and its key on disk. */
    private static final String BASE_BUNDLE = "base";

    private static final String BUNDLE_DIR = "bundles";

    /** Product key of the bundle that holds the app's pages. */
    private static final String REMOTE_CONTROL_BUNDLE = "remoteControl";

    public final MainApplication mApplication;

    /** Downloads that run, by key. */
    public final Map<String, DownloadTask> mDownloadTasks = new ConcurrentHashMap<>();

    /** Bundle pipelines that run, by key; a key is not started twice at once. */
    public final Map<String, Disposable> mExecuteTasks = new ConcurrentHashMap<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new ManagerMessageHandler(this));

    private LifecycleOwner mProgressListener;

    private ReactNativeManager(MainApplication application) {
        mApplication = application;
    }

    public static ReactNativeManager with(MainApplication application) {
        return new ReactNativeManager(application);
    }

    /** A manager for a screen; the screen registers for download progress itself. */
    public static ReactNativeManager with(LifecycleOwner host, MainApplication application) {
        return new ReactNativeManager(application);
    }

    /** The activity or fragment (of a BoneActivity) that shows this manager's download progress. */
    public void registerDownloadProgressListener(LifecycleOwner listener) {
        mProgressListener = listener;
    }

    /**
     * Fetches the base bundle when the cloud names one and hands it, or the one already on disk,
     * to the React hosts. With neither, the pipeline ends in its error and reports progress -1.
     */
    public void downloadBaseBundle() {
        PackageInfo info = new PackageInfo();
        info.productKey = BASE_BUNDLE;
        Observable<PackageInfo> task = bundleTask(info, new ErrorInfoFallbackMapper(info));
        if (task != null) {
            task.subscribe(ready -> LogUtils.dTag(TAG, "bundle ready :: " + ready.jsBundlePath), error -> fail(getKey(info), error));
        }
    }

    /** A device's control panel, with the device's id and room. */
    public void openDevicePage(ArgDeviceInfo device) {
        PackageInfo info = pageInfo("devicePanel");
        info.jsProperties.putString("deviceId", device.getDeviceId());
        info.jsProperties.putInt("roomId", device.getRoomId());
        openPage(info, new ErrorInfoFallbackMapperB(info));
    }

    /** The group control page of a room. */
    public void openGroupControlPage(ArgRoomInfo room) {
        PackageInfo info = pageInfo("groupControl");
        info.jsProperties.putInt("roomId", room.getRoomId());
        openPage(info, new ErrorInfoFallbackMapperC(info));
    }

    /** The device picker that adds a device to the room. */
    public void addDeviceInRoom(int roomId) {
        PackageInfo info = pageInfo("addDevice");
        info.jsProperties.putInt("roomId", roomId);
        openPage(info, new ErrorInfoFallbackMapperD(info));
    }

    /** A page of the remote-control bundle by its component name, for example "roomManage". */
    public void openRemoteControlPage(String page) {
        PackageInfo info = pageInfo(page);
        openPage(info, new ErrorInfoFallbackMapperD(info));
    }

    private static PackageInfo pageInfo(String moduleName) {
        PackageInfo info = new PackageInfo();
        info.productKey = REMOTE_CONTROL_BUNDLE;
        info.moduleName = moduleName;
        info.jsProperties = new Bundle();
        return info;
    }

    /**
     * Opens the page on the bundle as soon as one is there: the one on disk at once (a newer one
     * the cloud names is still fetched for next time), else the downloaded one. A tap while the
     * bundle downloads is ignored.
     */
    private void openPage(PackageInfo info, Function fallback) {
        Observable<PackageInfo> task = bundleTask(info, fallback);
        if (task != null) {
            task.observeOn(AndroidSchedulers.mainThread()).subscribe(new PageOpener(this), error -> fail(getKey(info), error));
        }
    }

    /**
     * The bundle's pipeline, or null while one for its key runs: the cloud names its address (when
     * that fails, the bundle on disk is kept), then it is fetched and unzipped (BundleTask).
     */
    private Observable<PackageInfo> bundleTask(PackageInfo info, Function fallback) {
        String key = getKey(info);
        if (mExecuteTasks.containsKey(key)) {
            return null;
        }
        info.jsBundlePath = bundleFile(new File(new File(mApplication.getFilesDir(), BUNDLE_DIR), key));
        Observable<PackageInfo> task = Observable.just(info)
                .flatMap(new ReactObservableMapper(this))
                .onErrorReturn(fallback)
                .flatMap(new DownloadObservableMapper(this))
                .subscribeOn(Schedulers.io());
        return task.doOnSubscribe(disposable -> mExecuteTasks.put(key, disposable));
    }

    private void fail(String key, Throwable error) {
        LogUtils.eTag(TAG, error);
        mExecuteTasks.remove(key);
        mDownloadTasks.remove(key);
        mHandler.obtainMessage(0, -1, 0).sendToTarget();
    }

    /** The screen that registered for progress: the activity itself, or a fragment's activity. */
    private Object progressHost() {
        return mProgressListener instanceof Fragment ? ((Fragment) mProgressListener).getActivity() : mProgressListener;
    }

    public String getKey(PackageInfo info) {
        return info.productKey;
    }

    public void loadBaseJsBundle(PackageInfo info) {
        if (BASE_BUNDLE.equals(getKey(info))) {
            mApplication.name = info.jsBundlePath;
        }
    }

    /** arg1 is a download's percent; a negative one is a failed download. */
    public void handleMessage(Message message) {
        Object host = progressHost();
        if (!(host instanceof BoneActivity)) {
            return;
        }
        BoneActivity activity = (BoneActivity) host;
        if (message.arg1 >= 0) {
            activity.updateDownloadProgress(message.arg1);
        } else {
            activity.dismissDownloadDialog();
            ToastUtil.showIconToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.download_fail));
        }
    }

    /** Asks the cloud where the bundle is; the info goes on once the address is known. */
    public void subscribePackageInfo(PackageInfo info, ObservableEmitter emitter) {
        new ArgProductManager().fetchProductUIVersion(info.productKey, "android", new ArgHttpCallback<ArgProductUIDownloadInfo>() {
            @Override
            public void argHttpSuccessCallback(ArgProductUIDownloadInfo data) {
                info.downloadUrl = data == null ? null : data.getDownloadUrl();
                emitter.onNext(info);
                emitter.onComplete();
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                emitter.onError(error);
            }
        });
    }

    /** The first *.bundle file under dir, or null. */
    private static String bundleFile(File dir) {
        for (File file : FileUtils.listFilesInDir(dir, true)) {
            if (file.getName().endsWith(".bundle")) {
                return file.getPath();
            }
        }
        return null;
    }

    /**
     * One bundle: its product key, where to fetch it, and its unzipped bundle file; for a page also
     * the component to run and its properties.
     */
    public static class PackageInfo {
        public String productKey;
        public String downloadUrl;
        public String jsBundlePath;
        public boolean downloadComplete;
        public String moduleName;
        public Bundle jsProperties;
    }

    /** Starts the page on the first bundle the pipeline hands over (route /rn/open). */
    public static final class PageOpener implements Consumer<PackageInfo> {
        public final ReactNativeManager manager;
        private boolean opened;

        public PageOpener(ReactNativeManager manager) {
            this.manager = manager;
        }

        @Override
        public void accept(PackageInfo info) {
            if (opened) {
                return;
            }
            opened = true;
            Object host = manager.progressHost();
            Context context = host instanceof Activity ? (Context) host : manager.mApplication;
            ARouter.getInstance().build("/rn/open")
                    .withString("jsBundleFile", info.jsBundlePath)
                    .withString("moduleName", info.moduleName)
                    .withBundle("jsProperties", info.jsProperties)
                    .navigation(context);
        }
    }

    /** Fetches one bundle and hands every result to loadBaseJsBundle (DownloadCompleteConsumer). */
    public static final class BundleTask implements ObservableOnSubscribe<PackageInfo> {
        public final ReactNativeManager manager;
        public final PackageInfo info;

        public BundleTask(ReactNativeManager manager, PackageInfo info) {
            this.manager = manager;
            this.info = info;
        }

        @Override
        public void subscribe(ObservableEmitter<PackageInfo> emitter) {
            Observable<PackageInfo> bundle = Observable.just(new Pair<>(info, info.downloadUrl))
                    .flatMap(new BundleDownloader(manager, BUNDLE_DIR))
                    .doOnNext(new DownloadCompleteConsumer(this));
            emitter.setDisposable(bundle.subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
        }
    }

    /** Downloads and unzips a (bundle, address) pair into filesDir/targetDir. */
    public static final class BundleDownloader implements Function<Pair<PackageInfo, String>, Observable<PackageInfo>> {
        public final ReactNativeManager manager;
        public final String targetDir;

        public BundleDownloader(ReactNativeManager manager, String targetDir) {
            this.manager = manager;
            this.targetDir = targetDir;
        }

        @Override
        public Observable<PackageInfo> apply(Pair<PackageInfo, String> pair) {
            return Observable.create(new DownloadAndUnzipSubscriber(this, pair, targetDir));
        }
    }

    /** Reports a download's progress and, once it is complete, unzips it and emits the bundle. */
    public static final class UnzipListener extends DownloadListener1 {
        public final BundleDownloader downloader;
        public final Pair<PackageInfo, String> pair;
        public final String key;
        public final ObservableEmitter<PackageInfo> emitter;

        public UnzipListener(BundleDownloader downloader, Pair<PackageInfo, String> pair, String key,
                             ObservableEmitter<PackageInfo> emitter) {
            this.downloader = downloader;
            this.pair = pair;
            this.key = key;
            this.emitter = emitter;
        }

        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            LogUtils.dTag(TAG, "start download :: " + task.getTag());
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            if (totalLength > 0) {
                downloader.manager.mHandler.obtainMessage(0, (int) (currentOffset * 100 / totalLength), 0).sendToTarget();
            }
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            if (cause != EndCause.COMPLETED) {
                emitter.onError(realCause != null ? realCause : new Exception(cause.name()));
                return;
            }
            File dir = new File(task.getParentFile(), key);
            try {
                ZipUtils.unzipFile(task.getFile(), dir);
            } catch (IOException e) {
                emitter.onError(e);
                return;
            }
            PackageInfo info = pair.first;
            info.jsBundlePath = bundleFile(dir);
            info.downloadComplete = true;
            emitter.onNext(info);
            emitter.onComplete();
        }
    }
}

/*
 * Loads a bundle file into the React instance that MainApplication provides for a module, then
 * starts a component from it in a gesture-enabled root view. preLoad creates the view, fetches the
 * host and its manager, and starts building the React context in the background. When the context
 * is ready, a one-shot listener calls loadScript, and its completion callback calls runApp. runApp
 * records the script directory, hands the context to ScriptLoadUtil and starts the component. The
 * preloading and waiting-for-open flags and info are plain holders that callers set and read.
 */
package ai.solvovex.remotecontrol.react;

import ai.solvovex.remotecontrol.MainApplication;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ScriptLoadListener;
import com.facebook.react.bridge.BridgeUtil;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.scriptloader.ScriptLoadUtil;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;

public class ReactNativePreLoader {
    private boolean isPreloading;
    private boolean isWaitingForOpen;
    private ReactNativeManager.PackageInfo waitingForOpenInfo;
    private RNGestureHandlerEnabledRootView mReactRootView;
    private String scriptPath;
    private ReactInstanceManager mReactInstanceManager;
    private ReactNativeHost reactNativeHost;

    public static ReactNativePreLoader getInstance(){
        return ReactNativePreLoader.ReactNativePreLoaderHolder.INSTANCE;
    }

    public ReactNativePreLoader() {
    }

    /**
     * Any throwable is logged rather than thrown, including the one raised when preLoad never
     * created the view.
     */
    public void detachView(Activity activity) {
        try {
            if (mReactInstanceManager != null) {
                mReactInstanceManager.onHostDestroy(activity);
            }
            mReactRootView.tearDown();
            mReactRootView.unmountReactApplication();
        } catch(Throwable e){
            Log.e("ReactNativePreLoader", e.getMessage());
        }
    }

    public ReactNativeManager.PackageInfo getWaitingForOpenInfo() {
        return waitingForOpenInfo;
    }

    public boolean isPreloading() {
        return isPreloading;
    }

    public boolean isWaitingForOpen() {
        return isWaitingForOpen;
    }

    public void loadScript(String jsBundleFile, String moduleName, ScriptLoadListener listener) {
        // Fixed to FILE, so the bundle is read from the file system and the listener receives its
        // absolute path.
        final MultiReactActivity.ScriptType scriptType = MultiReactActivity.ScriptType.FILE;
        CatalystInstance instance = ScriptLoadUtil.getCatalystInstance(reactNativeHost);
        MainApplication app = MainApplication.instance;

        if(scriptType == MultiReactActivity.ScriptType.ASSET) {
            if (!ScriptLoadUtil.loadedScripts.contains(jsBundleFile)) {
                BridgeUtil.loadScriptFromAsset(app, instance, jsBundleFile, false);
                ScriptLoadUtil.loadedScripts.add(jsBundleFile);
            }
            listener.onLoadComplete(true, null);
        } else if(scriptType == MultiReactActivity.ScriptType.FILE){
            // The absolute form is both the key in loadedScripts and the path given to the
            // listener, so runApp can take its directory.
            jsBundleFile = new File(jsBundleFile).getAbsolutePath();
            // A path already in the set is not evaluated again, but the listener is still told of
            // success, so the component still starts.
            if (!ScriptLoadUtil.loadedScripts.contains(jsBundleFile)) {
                BridgeUtil.loadScriptFromFile(jsBundleFile, instance, jsBundleFile, false);
                ScriptLoadUtil.loadedScripts.add(jsBundleFile);
            }
            listener.onLoadComplete(true, jsBundleFile);
        }
    }

    public void preLoad(Activity activity, String jsBundleFile, String componentName, String module, Bundle initialProperties) {
        mReactRootView = new RNGestureHandlerEnabledRootView(activity);
        // The host and its manager come from MainApplication for this module name.
        reactNativeHost = MainApplication.instance.getOrCreateProvider(module);
        mReactInstanceManager = reactNativeHost.getReactInstanceManager();
        ReactInstanceManager.ReactInstanceEventListener o = new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                loadScript(jsBundleFile, module ,new ScriptLoadListener() {
                    @Override
                    public void onLoadComplete(boolean isSuccess, String path) {
                        if(isSuccess) {
                            runApp(path, componentName, initialProperties);
                        }
                    }
                });
                // Removing the listener stops later context reloads from loading the script and
                // starting the component again.
                mReactInstanceManager.removeReactInstanceEventListener(this);
            }
        };
        mReactInstanceManager.addReactInstanceEventListener(o);
        // Runs asynchronously; the listener above fires once the context is initialized.
        mReactInstanceManager.createReactContextInBackground();
    }


    public void runApp(String path, String componentName, Bundle initialProperties) {
        scriptPath = path == null ? null : "file://" + path.substring(0, path.lastIndexOf(File.separator) + 1);
        ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();
        // The current context goes to ScriptLoadUtil before the component starts.
        ScriptLoadUtil.setReactContext(reactContext);
        mReactRootView.startReactApplication(mReactInstanceManager, componentName, initialProperties);
    }

    public void setPreloading(boolean preloading) {
        isPreloading = preloading;
    }

    public void setWaitingForOpen(boolean waitingForOpen) {
        isWaitingForOpen = waitingForOpen;
    }

    public void setWaitingForOpenInfo(ReactNativeManager.PackageInfo waitingForOpenInfo) {
        this.waitingForOpenInfo = waitingForOpenInfo;
    }

    public static class ReactNativePreLoaderHolder {
        /**
         * Created when the holder class is first initialized, which the first getInstance call
         * triggers.
         */
        private static ReactNativePreLoader INSTANCE = new ReactNativePreLoader();

        private ReactNativePreLoaderHolder() {

        }
    }
}

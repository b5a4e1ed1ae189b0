/*
 * Keeps one React Native root view and its ReactInstanceManager alive across activities, so a
 * screen can show it without rebuilding React. The view is built on a MutableContextWrapper, so
 * reuse only points the wrapper's base context at the new activity. When reuse is refused, the old
 * view is unmounted and its manager destroyed before new ones are built. Callers read the cached
 * objects through the getters, which return null until the first preload.
 */
package ai.solvovex.remotecontrol.react;

import ai.solvovex.remotecontrol.MainApplication;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.ArrayList;

public class ReactCacheManager {
    private static ReactCacheManager sInstance;
    private RNGestureHandlerEnabledRootView cacheReactRootView;
    private MutableContextWrapper mutableContextWrapper;
    private ReactInstanceManager reactInstanceManager;
    public static ReactCacheManager getInstance(){
        if(sInstance == null) {
            sInstance = new ReactCacheManager();
        }
        return sInstance;
    }

    public RNGestureHandlerEnabledRootView getCacheReactRootView() {
        return cacheReactRootView;
    }

    public MutableContextWrapper getMutableContextWrapper() {
        return mutableContextWrapper;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }


    /**
     * isDebug is forwarded as the reuse flag; developer support is always off and the asset bundle
     * is started with component "cxw_app".
     */
    public RNGestureHandlerEnabledRootView preloadRemoteControlActivity(Activity activity, boolean isDebug) {
        return preloadRootView(activity, isDebug, "assets://index.android.bundle", false, "cxw_app");
    }

    public RNGestureHandlerEnabledRootView preloadRootView(Activity activity, boolean reuse, String jsBundleFile, boolean useDeveloperSupport, String componentName) {
        if(cacheReactRootView != null) {
            // A reused view keeps its first bundle, component and manager; the other arguments are
            // ignored on this path.
            if(reuse) {
                mutableContextWrapper.setBaseContext(activity);
                return cacheReactRootView;
            } else {
                cacheReactRootView.unmountReactApplication();
                if(reactInstanceManager != null) {
                    reactInstanceManager.destroy();
                    reactInstanceManager = null;
                }
                cacheReactRootView = null;
            }
        }


        ArrayList<ReactPackage> packages = new PackageList().getPackages();
        mutableContextWrapper = new MutableContextWrapper(activity);
        cacheReactRootView = new RNGestureHandlerEnabledRootView(mutableContextWrapper);

        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder();
        builder.setApplication(MainApplication.instance);
        // The cast holds because the base context was just set to the Activity argument.
        builder.setCurrentActivity((Activity) mutableContextWrapper.getBaseContext());
        builder.setJSBundleFile(jsBundleFile);
        builder.setJSMainModulePath("index");
        builder.addPackages(packages);
        builder.setUseDeveloperSupport(useDeveloperSupport);
        // BEFORE_CREATE because the manager has not yet received any host lifecycle call at this
        // point.
        builder.setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
        reactInstanceManager = builder.build();
        // The component starts with no initial properties.
        cacheReactRootView.startReactApplication(reactInstanceManager, componentName, null);

        return cacheReactRootView;
    }
}

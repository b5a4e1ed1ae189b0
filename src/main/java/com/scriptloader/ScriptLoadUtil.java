package com.scriptloader;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * State of the app's multi-bundle loading: the bundles already loaded into a React instance (each
 * is loaded once) and the context the last page runs in.
 */
public class ScriptLoadUtil {

    public static final Set<String> loadedScripts = Collections.synchronizedSet(new HashSet<>());

    private static ReactContext reactContext;

    /** The bridge of the host's running instance, or null before its context is created. */
    public static CatalystInstance getCatalystInstance(ReactNativeHost host) {
        ReactInstanceManager manager = host.getReactInstanceManager();
        ReactContext context = manager.getCurrentReactContext();
        return context == null ? null : context.getCatalystInstance();
    }

    public static void setReactContext(ReactContext context) {
        reactContext = context;
    }
}

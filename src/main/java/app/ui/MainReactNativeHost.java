/*
 * React Native host for the application, with developer support switched off, the bundle file
 * named by the application, and index as the JS entry module.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.react.PackageList;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * Overrides return fixed values except getJSBundleFile() and getPackages(), which read
 * application.name and build a new PackageList on each call.
 */
public class MainReactNativeHost extends ReactNativeHost {

    public final MainApplication application;

    public MainReactNativeHost(MainApplication application, Application base) {
        super(base);
        this.application = application;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    public String getJSBundleFile() {
        // The path is read on each call, so application.name must be set before the host builds
        // its React instance.
        return application.name;
    }

    @Override
    public List<ReactPackage> getPackages() {
        // A new PackageList is built on each call, so this host caches no package list.
        return new PackageList().getPackages();
    }

    @Override
    public String getJSMainModuleName() {
        return "index";
    }

}

package com.facebook.react.bridge;

import android.content.Context;

/**
 * Loads one more bundle into a running React instance, after the one it started with (the app's
 * multi-bundle loading).
 */
public class BridgeUtil {

    public static void loadScriptFromAsset(Context context, CatalystInstance instance, String assetName, boolean loadSynchronously) {
        ((CatalystInstanceImpl) instance).loadScriptFromAssets(context.getAssets(), assetName, loadSynchronously);
    }

    public static void loadScriptFromFile(String fileName, CatalystInstance instance, String sourceUrl, boolean loadSynchronously) {
        ((CatalystInstanceImpl) instance).loadScriptFromFile(fileName, sourceUrl, loadSynchronously);
    }
}

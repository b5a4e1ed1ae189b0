package com.facebook.react;

/**
 * Told when a bundle loaded into a running React instance is in (ReactNativePreLoader.loadScript);
 * path is the loaded file, or null for an asset.
 */
public interface ScriptLoadListener {

    void onLoadComplete(boolean isSuccess, String path);
}

/*
 * Ignores the incoming throwable and returns the PackageInfo fixed at construction, so an error
 * becomes that info value.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.functions.Function;

public final class ErrorInfoFallbackMapper implements Function {
    public final PackageInfo packageInfo;

    public ErrorInfoFallbackMapper(PackageInfo info) {
        packageInfo = info;
    }

    @Override
    public Object apply(Object throwable) {
        return packageInfo;
    }
}

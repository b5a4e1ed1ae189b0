/*
 * Returns the constructor's PackageInfo for any throwable passed in, replacing the failure with
 * that info value instead of propagating it.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.functions.Function;

public final class ErrorInfoFallbackMapperD implements Function {
    public final PackageInfo packageInfo;

    public ErrorInfoFallbackMapperD(PackageInfo info) {
        packageInfo = info;
    }

    @Override
    public Object apply(Object throwable) {
        return packageInfo;
    }
}

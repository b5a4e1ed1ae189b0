/*
 * Whatever throwable arrives is ignored; the result is always the PackageInfo stored at
 * construction, so errors map to that info.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.functions.Function;

public final class ErrorInfoFallbackMapperC implements Function {
    public final PackageInfo packageInfo;

    public ErrorInfoFallbackMapperC(PackageInfo info) {
        packageInfo = info;
    }

    @Override
    public Object apply(Object throwable) {
        return packageInfo;
    }
}

/*
 * Maps each incoming PackageInfo to a deferred Observable. Nothing runs until subscription, and
 * each subscription hands the info plus that subscriber's emitter to manager.subscribePackageInfo.
 * onAssembly over ObservableCreate is the construction Observable.create performs, so any
 * registered assembly hook still applies.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public final class ReactObservableMapper implements Function {
    public final ReactNativeManager manager;

    public ReactObservableMapper(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public Object apply(Object s) {
        PackageInfo info = (PackageInfo) s;
        ObservableOnSubscribe onSubscribe = emitter -> manager.subscribePackageInfo(info, emitter);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(onSubscribe));
    }
}

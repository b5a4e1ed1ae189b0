/*
 * Maps each incoming PackageInfo to an Observable whose subscribe logic is a new BundleTask bound
 * to the manager and that info. Wrapping ObservableCreate in RxJavaPlugins.onAssembly is what
 * Observable.create does, so the task runs only on subscription, once per subscriber.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.react.ReactNativeManager.BundleTask;
import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public final class DownloadObservableMapper implements Function {
    public final ReactNativeManager manager;

    public DownloadObservableMapper(ReactNativeManager manager) {
        this.manager = manager;
    }

    @Override
    public Object apply(Object s) {
        BundleTask onSubscribe = new BundleTask(manager, (PackageInfo) s);
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(onSubscribe));
    }
}

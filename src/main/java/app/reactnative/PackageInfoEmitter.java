/*
 * Ignores the value it is given and pushes the PackageInfo captured at construction to the
 * emitter, then completes it, so the sequence ends after that one info.
 */
package app.reactnative;

import ai.solvovex.remotecontrol.react.ReactNativeManager.PackageInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class PackageInfoEmitter implements Consumer {
    public final ObservableEmitter emitter;
    public final PackageInfo packageInfo;

    public PackageInfoEmitter(ObservableEmitter emitter, PackageInfo info) {
        this.emitter = emitter;
        this.packageInfo = info;
    }

    @Override
    public void accept(Object info) {
        emitter.onNext(packageInfo);
        emitter.onComplete();
    }
}

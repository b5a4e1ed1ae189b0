package app.remote.control.house;

import app.core.base.family.AppState;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Watches the caching of a room's devices after a switch report: nothing is emitted, and a
 * failure is only logged.
 */
public class DeviceCacheObserver implements Observer<Object> {

    public final AppState state;

    public DeviceCacheObserver(AppState state) {
        this.state = state;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("caching the devices of house " + state.getCurrentHouseId() + " failed", e);
    }

    @Override
    public void onComplete() {
    }
}

/*
 * View model base that collects RxJava subscriptions in a list and, when the view model is
 * cleared, disposes each one that is still active.
 */
package ai.solvovex.remotecontrol.base;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RxBaseViewModel extends BoneViewModel {

    /**
     * Subclasses add each subscription here so that onCleared ends it along with the view model;
     * entries already disposed are skipped there.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();

    public RxBaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        for (Disposable disposable : disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}

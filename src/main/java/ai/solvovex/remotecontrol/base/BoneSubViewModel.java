/*
 * Application-aware view model base that BoneMvvmFragment falls back to; onCleared adds nothing
 * beyond the parent's cleanup and is left for subclasses to override.
 */
package ai.solvovex.remotecontrol.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BoneSubViewModel extends AndroidViewModel {

    public BoneSubViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}

/*
 * Application-aware view model base for the activity classes, which fall back to it when no type
 * argument is found; onCleared only calls the parent.
 */
package ai.solvovex.remotecontrol.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BoneViewModel extends AndroidViewModel {

    public BoneViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}

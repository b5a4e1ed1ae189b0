package ai.solvovex.remotecontrol.user;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The nickname screen's view model: the user centre's, whose responseLiveData gets the changed
 * user.
 */
public class Akeeta_ModifyNickViewModel extends Akeeta_UserCenterViewModel {

    public Akeeta_ModifyNickViewModel(@NonNull Application application) {
        super(application);
    }
}

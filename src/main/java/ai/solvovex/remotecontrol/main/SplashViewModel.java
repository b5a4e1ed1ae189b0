package ai.solvovex.remotecontrol.main;

import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.base.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class SplashViewModel extends BoneViewModel  {

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /** Whether a stored session was found; its restore with the cloud then runs in the background. */
    public boolean cacheLoginAvailable() {
        return Akeeta_LoginRepository.getInstance().cacheLoginAvailable();
    }
}

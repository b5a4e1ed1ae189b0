package ai.solvovex.remotecontrol.main;

import ai.solvovex.remotecontrol.base.BoneViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

public class SplashViewModel extends BoneViewModel  {

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }
}

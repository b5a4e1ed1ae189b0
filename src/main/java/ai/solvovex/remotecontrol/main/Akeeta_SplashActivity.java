/*
 * Launch screen that waits two seconds, then opens the main screen when a stored login is found or
 * the login screen otherwise, and finishes itself. It continues only as the root of its task, and
 * the delayed subscription is disposed in onDestroy so no navigation starts after the activity is
 * destroyed.
 */
package ai.solvovex.remotecontrol.main;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.base.BoneActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class Akeeta_SplashActivity extends BoneActivity {

    public Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // only continue when this activity is the root of its task
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // a stored session is restored now (home), else the user signs in (login)
        boolean loggedIn = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SplashViewModel.class).cacheLoginAvailable();
        // emit once after a two second delay
        disposable = Observable.just("").delay(2L, TimeUnit.SECONDS)
                .subscribe(s -> {
                    if (loggedIn) {
                    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        startActivity(Akeeta_LoginActivity.newIntent());
                    }
                    finish();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null when onCreate returned early because this activity was not the task root.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}

/*
 * Holds what the profile screens share: the live user answer, the account repository's single
 * instance, and a composite of running subscriptions that onCleared disposes of.
 */
package ai.solvovex.remotecontrol.user;

import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.data.Akeeta_AccountRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorrovo.argracesdk.ArgUser;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The user's profile as the cloud answers it: loaded, or changed by an avatar upload.
 */
public class Akeeta_UserCenterViewModel extends BoneViewModel {
    /**
     * Carries the cloud's answer wrapped in a ResponseModel; each screen attaches its own
     * observer.
     */
    public final MutableLiveData<ResponseModel<ArgUser>> responseLiveData = new MutableLiveData<>();
    public final Akeeta_AccountRepository repository = Akeeta_AccountRepository.getInstance();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public Akeeta_UserCenterViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        // Clearing disposes every subscription but leaves the composite itself usable.
        compositeDisposable.clear();
        super.onCleared();
    }
}

/*
 * View model for the invited-member screen: holds the saveResult LiveData the activity observes,
 * plus the shared AppState instance.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;

public class Akeeta_InvitedMemberViewModel extends BoneViewModel {

    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> saveResult = new MutableLiveData<>();
    /**
     * AppState.getInstance() is fetched once in the constructor and kept here.
     */
    public AppState repository;

    public Akeeta_InvitedMemberViewModel(@NonNull Application application) {
        super(application);
        repository = AppState.getInstance();
    }
}

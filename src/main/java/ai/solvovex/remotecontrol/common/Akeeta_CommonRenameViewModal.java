/*
 * Holds the rename screen's result stream. The activity posts loading, the callback chain posts
 * success or error, and the activity observes it; repository points at the AppState singleton.
 */
package ai.solvovex.remotecontrol.common;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;

public class Akeeta_CommonRenameViewModal extends BoneViewModel {
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> resultLiveData = new MutableLiveData<>();
    public AppState repository = AppState.getInstance();

    public Akeeta_CommonRenameViewModal(@NonNull Application application) {
        super(application);
    }
}

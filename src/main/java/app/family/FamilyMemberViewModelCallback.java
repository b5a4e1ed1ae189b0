/*
 * Posts the outcome of a leave-house request to the view model's memberResult LiveData. An action
 * result is posted as success, and an error code and message are posted as failure, for whatever
 * observes memberResult.
 */
package app.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.family.Akeeta_FamilyMemberViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.util.Log;

import app.core.base.callback.ResultCallback;

public class FamilyMemberViewModelCallback implements ResultCallback {
    public final Akeeta_FamilyMemberViewModal viewModel;

    public FamilyMemberViewModelCallback(Akeeta_FamilyMemberViewModal akeeta_FamilyMemberViewModal) {
        this.viewModel = akeeta_FamilyMemberViewModal;
    }

    @Override // app.callback.ResultCallback
    public void onFailure(int i, String str) {
        // postValue allows this callback to run on a background thread. The failure is posted
        // first and then logged under the view model's tag with its code and message.
        this.viewModel.memberResult.postValue(ResponseModel.ofFailure(i, str));
        Log.d("Akeeta_FamilyMemberViewModal", "leaveHouse onFailure errorCode=" + i + ", errorMsg=" + str);
    }

    @Override // app.callback.ResultCallback
    public void onSuccess(Object obj) {
        Akeeta_ActionResultModel akeeta_ActionResultModel = (Akeeta_ActionResultModel) obj;
        this.viewModel.memberResult.postValue(ResponseModel.ofSuccess(akeeta_ActionResultModel));
    }
}

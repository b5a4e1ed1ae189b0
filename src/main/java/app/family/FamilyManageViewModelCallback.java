/*
 * Forwards the outcome of a family list request into the view model's families LiveData. A list is
 * wrapped as success, and an error code and message are wrapped as failure, so whatever observes
 * families receives the outcome.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilyManageViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.util.Log;

import app.core.base.callback.ResultCallback;

import java.util.List;

public class FamilyManageViewModelCallback implements ResultCallback {
    public final Akeeta_FamilyManageViewModal viewModel;

    public FamilyManageViewModelCallback(Akeeta_FamilyManageViewModal akeeta_FamilyManageViewModal) {
        this.viewModel = akeeta_FamilyManageViewModal;
    }

    @Override // app.callback.ResultCallback
    public void onFailure(int i, String str) {
        // postValue lets this run off the main thread. The failure is posted first and then logged
        // with its code and message.
        this.viewModel.families.postValue(ResponseModel.ofFailure(i, str));
        Log.d("Akeeta_FamilyManageViewModal", "onFailure errorCode=" + i + ", errorMsg=" + str);
    }

    @Override // app.callback.ResultCallback
    public void onSuccess(Object obj) {
        List list = (List) obj;
        this.viewModel.families.postValue(ResponseModel.ofSuccess(list));
    }
}

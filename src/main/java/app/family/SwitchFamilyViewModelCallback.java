/*
 * Forwards the outcome of a family list request into the view model's familyResult LiveData. A
 * list is wrapped as success, and an error code and message are wrapped as failure, for whatever
 * observes familyResult.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_SwitchFamilyViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.util.Log;

import app.core.base.callback.ResultCallback;

import java.util.List;

public class SwitchFamilyViewModelCallback implements ResultCallback {
    public final Akeeta_SwitchFamilyViewModal viewModel;

    public SwitchFamilyViewModelCallback(Akeeta_SwitchFamilyViewModal akeeta_SwitchFamilyViewModal) {
        this.viewModel = akeeta_SwitchFamilyViewModal;
    }

    @Override // app.callback.ResultCallback
    public void onFailure(int i, String str) {
        // postValue lets this run off the main thread. The failure is posted first and then logged
        // under the view model's tag.
        this.viewModel.familyResult.postValue(ResponseModel.ofFailure(i, str));
        Log.d("Akeeta_SwitchFamilyViewModal", "onFailure errorCode=" + i + ", errorMsg=" + str);
    }

    @Override // app.callback.ResultCallback
    public void onSuccess(Object obj) {
        List list = (List) obj;
        this.viewModel.familyResult.postValue(ResponseModel.ofSuccess(list));
    }
}

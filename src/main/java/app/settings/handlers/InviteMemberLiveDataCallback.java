/*
 * Adapts a ResultCallback outcome into ResponseModel values posted to the view model's saveResult
 * LiveData, which observers then turn into UI.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_InvitedMemberViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

/**
 * LiveData callback implementation
 */
public class InviteMemberLiveDataCallback implements ResultCallback {
    public final Akeeta_InvitedMemberViewModel viewModel;

    public InviteMemberLiveDataCallback(Akeeta_InvitedMemberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // postValue may be called from any thread; LiveData hands the value to observers on the
        // main thread, and if several posts land before it runs, only the latest is delivered.
        viewModel.saveResult.postValue(ResponseModel.<Akeeta_ActionResultModel>ofFailure(statusCode, errorMessage));
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel resultModel = (Akeeta_ActionResultModel) data;
        viewModel.saveResult.postValue(ResponseModel.<Akeeta_ActionResultModel>ofSuccess(resultModel));
    }
}

/*
 * Receives the result of submitting the new password and publishes it on the view model's result
 * state. Success stores the password, sets step 4 and posts the state built for bizType 4, which
 * ForgetPwdResultCallback treats as the end of the flow and answers by opening login.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class NextStepCallback implements ResultCallback {

    public final Akeeta_ForgetPwdViewModel viewModel;
    public final String newPassword;

    public NextStepCallback(Akeeta_ForgetPwdViewModel viewModel, String newPassword) {
        this.viewModel = viewModel;
        this.newPassword = newPassword;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // postValue allows this to run off the main thread; the code and message are forwarded
        // unchanged.
        viewModel.resultState.postValue(ResponseModel.ofFailure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel actionResultModel = (Akeeta_ActionResultModel) data;
        // The password given at construction is stored before the state is built.
        viewModel.newPassword = newPassword;
        viewModel.step = 4;
        ForgetPwdResult resultData = viewModel.buildState(4);
        viewModel.resultState.postValue(ResponseModel.ofSuccess(resultData));
    }
}

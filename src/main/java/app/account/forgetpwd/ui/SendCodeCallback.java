/*
 * Publishes the result of sending a verification code on the view model's result state. Success
 * moves the view model to step 2 and asks the code screen to start a countdown.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class SendCodeCallback implements ResultCallback {

    public final Akeeta_ForgetPwdViewModel viewModel;

    public SendCodeCallback(Akeeta_ForgetPwdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        viewModel.resultState.postValue(ResponseModel.ofFailure(errorCode, errorMsg));
    }

    @Override
    public void onSuccess(Object data) {
        //发送验证码成功
        Akeeta_ActionResultModel actionResultModel = (Akeeta_ActionResultModel) data;
        // step is set before buildState, matching NextStepCallback, which also sets step before
        // building its state.
        viewModel.step = 2;
        ForgetPwdResult resultData = viewModel.buildState(2);
        resultData.countdown = true;// 开启一次倒计时
        viewModel.resultState.postValue(ResponseModel.ofSuccess(resultData));
        // Posting null clears the view model's error code once a code has been sent.
        viewModel.errorCode.postValue(null);
    }
}

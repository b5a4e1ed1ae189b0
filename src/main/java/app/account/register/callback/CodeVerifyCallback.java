/*
 * Handles the result of a request that carries an account name and a password, and reports it
 * through the register view model's stepResult. A success stores both values, moves to step 2,
 * posts that step and clears errorResource. A failure posts the error with a RegisterResponseData
 * attached.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class CodeVerifyCallback implements ResultCallback {
    public final String accountName;
    public final String password;
    public final Akeeta_RegisterViewModel viewModel;

    public CodeVerifyCallback(Akeeta_RegisterViewModel viewModel, String accountName, String password) {
        this.viewModel = viewModel;
        this.accountName = accountName;
        this.password = password;
    }

    @Override // app.core.common.callback.ResultCallback
    public void onFailure(int errorCode, String errorMsg) {
        // The account is recorded even on failure, so later screens can still prefill it.
        this.viewModel.account = this.accountName;
        ResponseModel<RegisterResponseData> ofFailure = ResponseModel.ofFailure(errorCode, errorMsg);
        Akeeta_RegisterViewModel akeeta_RegisterViewModel = this.viewModel;
        // The data's status is the model's current step, since a failure does not advance it.
        RegisterResponseData registerResponseData = new RegisterResponseData(akeeta_RegisterViewModel.step);
        registerResponseData.accountName = akeeta_RegisterViewModel.account;
        // The password comes from the model, which this failure path does not update, so it holds
        // whatever an earlier success stored.
        registerResponseData.password = akeeta_RegisterViewModel.password;
        ofFailure.setData(registerResponseData);
        this.viewModel.stepResult.postValue(ofFailure);
    }

    @Override // app.core.common.callback.ResultCallback
    public void onSuccess(Object obj) {
        Akeeta_ActionResultModel akeeta_ActionResultModel = (Akeeta_ActionResultModel) obj;
        Akeeta_RegisterViewModel akeeta_RegisterViewModel = this.viewModel;
        akeeta_RegisterViewModel.account = this.accountName;
        akeeta_RegisterViewModel.password = this.password;
        akeeta_RegisterViewModel.step = 2;
        akeeta_RegisterViewModel.stepResult.postValue(ResponseModel.ofSuccess(Akeeta_RegisterViewModel.createStepFor(akeeta_RegisterViewModel, 2)));
        // Posting null clears any error shown while the user fixed the input.
        this.viewModel.errorResource.postValue(null);
    }
}

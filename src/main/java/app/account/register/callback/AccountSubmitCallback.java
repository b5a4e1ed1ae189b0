/*
 * Reports the outcome of a request to the register view model through its stepResult LiveData. A
 * failure forwards the code and message unchanged. A success stores the account string, advances
 * to step 3 and posts that step.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class AccountSubmitCallback implements ResultCallback<Object> {
    public final String account;
    public final Akeeta_RegisterViewModel viewModel;

    public AccountSubmitCallback(Akeeta_RegisterViewModel akeeta_RegisterViewModel, String str) {
        this.viewModel = akeeta_RegisterViewModel;
        this.account = str;
    }

    @Override // app.core.common.callback.ResultCallback
    public void onFailure(int i, String str) {
        this.viewModel.stepResult.postValue(ResponseModel.ofFailure(i, str));
    }

    @Override // app.core.common.callback.ResultCallback
    public void onSuccess(Object obj) {
        Akeeta_RegisterViewModel akeeta_RegisterViewModel = this.viewModel;
        // The constructor's string goes into verificationCode, not account.
        akeeta_RegisterViewModel.verificationCode = this.account;
        // The step is set before posting, so observers reading the model see step 3.
        akeeta_RegisterViewModel.step = 3;
        akeeta_RegisterViewModel.stepResult.postValue(ResponseModel.ofSuccess(Akeeta_RegisterViewModel.createStepFor(akeeta_RegisterViewModel, 3)));
    }
}

/*
 * Reports the login made for a just-registered account through sendCodeResult. A success forwards
 * only the access token of the LoggedInUser. A failure forwards the code and message.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.account.data.model.LoggedInUser;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class LoginTokenCallback implements ResultCallback {
    public final Akeeta_RegisterViewModel viewModel;

    public LoginTokenCallback(Akeeta_RegisterViewModel akeeta_RegisterViewModel) {
        this.viewModel = akeeta_RegisterViewModel;
    }

    @Override // app.core.common.callback.ResultCallback
    public void onFailure(int i, String str) {
        // Failures go to sendCodeResult, not stepResult. This replaces the loading value that
        // RegisterResponseCallback posts before calling login.
        this.viewModel.sendCodeResult.postValue(ResponseModel.ofFailure(i, str));
    }

    @Override // app.core.common.callback.ResultCallback
    public void onSuccess(Object obj) {
        LoggedInUser loggedInUser = (LoggedInUser) obj;
        this.viewModel.sendCodeResult.postValue(ResponseModel.ofSuccess(loggedInUser.getAccessToken()));
    }
}

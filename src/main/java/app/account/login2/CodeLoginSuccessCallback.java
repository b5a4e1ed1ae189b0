/*
 * Turns the result of a code login into a value on the view model's verifyResult LiveData. A
 * failure is forwarded with its code and message. A success first starts a user-language update
 * through the view model's loginRepository, then posts the access token.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.data.model.LoggedInUser;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

/**
 * 验证码登录回调
 */

public class CodeLoginSuccessCallback implements ResultCallback<LoggedInUser> {
	public final Akeeta_CodeLoginVerificationViewModal viewModal;

	public CodeLoginSuccessCallback(Akeeta_CodeLoginVerificationViewModal viewModal) {
		this.viewModal = viewModal;
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		viewModal.verifyResult.postValue(ResponseModel.ofFailure(errorCode, msg));
	}

	@Override
	public void onSuccess(LoggedInUser msg) {
		viewModal.loginRepository.setUserLanguage(new UserLanguageCallback(viewModal));
		// The success value posted is the access token string, not the whole LoggedInUser.
		viewModal.verifyResult.postValue(ResponseModel.ofSuccess(msg.getAccessToken()));

	}
}

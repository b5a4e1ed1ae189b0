/*
 * Forwards the outcome of a code verification to the view model's verifyResult LiveData, the same
 * LiveData that CodeLoginSuccessCallback writes to.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationViewModal;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

/**
 * 验证验证码
 */

public class CodeVerificationResultCallback implements ResultCallback<Object> {
	public final Akeeta_CodeLoginVerificationViewModal viewModal;

	public CodeVerificationResultCallback(Akeeta_CodeLoginVerificationViewModal viewModal) {
		this.viewModal = viewModal;
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		viewModal.verifyResult.postValue(ResponseModel.ofFailure(errorCode, msg));
	}

	@Override
	public void onSuccess(Object msg) {
		// A success ignores msg and posts an empty string, so observers get no data from this
		// step.
		viewModal.verifyResult.postValue(ResponseModel.ofSuccess(""));
	}
}

/*
 * Receives the outcome of the user-language update started by CodeLoginSuccessCallback. Both
 * onSuccess and onFailure have empty bodies, so neither result changes anything.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationViewModal;

import app.core.base.callback.ResultCallback;

public class UserLanguageCallback implements ResultCallback<Object> {
	public UserLanguageCallback(Akeeta_CodeLoginVerificationViewModal viewModal) {
	}

	@Override
	public void onFailure(int errorCode, String msg) {

	}

	@Override
	public void onSuccess(Object object) {
	}
}

/*
 * Passes each observed ResponseModel to ResponseModel.handle with a new LoginFailCallback. That
 * callback hides loading, then toasts the error or opens code verification.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;


public final class LoginResultObserver
implements Observer {
	public final Akeeta_LoginActivity activity;

	public LoginResultObserver (Akeeta_LoginActivity akeeta_LoginActivity) {
		this.activity = akeeta_LoginActivity;
	}

	@Override
	public final void onChanged (Object object) {
		Akeeta_LoginActivity activity = this.activity;
		ResponseModel model = (ResponseModel)object;
		model.handle(new LoginFailCallback(activity));
	}
}

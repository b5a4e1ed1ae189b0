/*
 * Observes the result of requesting a verification code on the login page. Each ResponseModel is
 * handed to a new LoginRequestCallback bound to the activity.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

/**
 * 获取验证码结果观察者
 */


public final class LoginHandlerObserver
implements Observer {
	public final Akeeta_LoginActivity activity;

	public LoginHandlerObserver (Akeeta_LoginActivity akeeta_LoginActivity) {
		this.activity = akeeta_LoginActivity;
	}

	@Override
	public final void onChanged (Object object) {
		Akeeta_LoginActivity activity = this.activity;
		ResponseModel model = (ResponseModel)object;
		// A fresh callback is made for each change, so no state carries over between results.
		model.handle(new LoginRequestCallback(activity));
	}
}

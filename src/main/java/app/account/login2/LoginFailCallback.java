/*
 * Handles a request made from the login activity. The loading indicator is hidden in either case,
 * and a failure shows the server message. A success opens the code verification screen for the
 * entered user name with the value 4, where LoginRequestCallback passes 3.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationActivity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.widget.Toast;

import app.callback.BaseCallback;

public class LoginFailCallback extends BaseCallback<Akeeta_ActionResultModel> {
	public final Akeeta_LoginActivity activity;

	public LoginFailCallback(Akeeta_LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorCode, String message) {
		this.activity.hideLoading();
		ToastUtil.showMessageToast(message, Toast.LENGTH_SHORT);
	}


	@Override
	public void onSuccess(Akeeta_ActionResultModel object) {
		// Loading is hidden before navigating so the indicator does not stay over the activity.
		this.activity.hideLoading();
		// 跳转到验证码界面
		activity.startActivity(Akeeta_CodeLoginVerificationActivity.newIntent(activity,
				activity.binding.cetUserName.getText().toString(), 4));
	}
}

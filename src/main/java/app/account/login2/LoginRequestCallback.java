/*
 * Handles the result of requesting an SMS code from the login page. Loading is hidden first in
 * every case, and failures are mapped from error codes to toasts. A success opens the code
 * verification activity for the entered user name with the value 3.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationActivity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.widget.Toast;

import app.callback.BaseCallback;
import app.ui.util.AppDataUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

/**
 * SDK接口回调 获取验证码
 */

public class LoginRequestCallback extends BaseCallback<Akeeta_ActionResultModel> {
	public final Akeeta_LoginActivity activity;

	public LoginRequestCallback(Akeeta_LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorCode, String message) {
		this.activity.hideLoading();
		// A network-unavailable failure returns here without any toast.
		if (errorCode == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
			return;
		}
		if (errorCode == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() ||
				errorCode == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() ||
				errorCode == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_MINTER.getErrorCode()||
				errorCode == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode()) {
			// Ternary chain for the four grouped codes: AUTH_CODE_INVALID gives
			// no_register_prompt, CODE_SMS_LIMIT_DAY gives act_code_sms_limit_day and NO_REGISTER
			// gives no_send_msg_prompt. The remaining code, CODE_SMS_LIMIT_MINTER, gives
			// act_code_sms_limit_minter.
			int resId = errorCode == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() ? R.string.no_register_prompt :
					errorCode == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() ?
							R.string.act_code_sms_limit_day : errorCode == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode() ? R.string.no_send_msg_prompt:R.string.act_code_sms_limit_minter;
			ToastUtil.showMessageToast(AppDataUtils.formatErrorMessage(activity, errorCode, resId),Toast.LENGTH_SHORT);
		} else if (errorCode == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
			//频繁获取验证码
			ToastUtil.showResToast(R.string.act_set_user_info_sms_frequest);
		} else if (errorCode == ArgHTTPError.ErrorType.BEYOND_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
			//超过验证码获取上限
			ToastUtil.showResToast(R.string.no_send_msg);
		} else {
			// Codes not handled above show the server's message unchanged.
			ToastUtil.showMessageToast(message, Toast.LENGTH_SHORT);
		}

	}

	@Override
	public void onSuccess(Akeeta_ActionResultModel object) {
		this.activity.hideLoading();
		// 验证码发送成功，跳转到验证码界面
		activity.startActivity(Akeeta_CodeLoginVerificationActivity.newIntent(activity,
				activity.binding.cetUserName.getText().toString(), 3));
	}

	/**
	 * Replaces the base completion hook with an empty body.
	 */
	@Override
	public void onComplete() {
	}
}

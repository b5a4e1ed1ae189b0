/*
 * Shows the outcome of checking an entered verification code. Each failure becomes a toast chosen
 * by its error code, and a success moves the holder's activity on to its next page.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.widget.Toast;

import app.callback.BaseCallback;
import app.ui.util.AppDataUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

/**
 * SDK接口回调 验证验证码处理结果
 */

public class CodeVerificationCallback extends BaseCallback<String> {

	public final Akeeta_CodeLoginVerificationActivity.CodeInputListener holder;

	public CodeVerificationCallback(Akeeta_CodeLoginVerificationActivity.CodeInputListener holder) {
		this.holder = holder;
	}

	@Override
	public void onFailure(int errorCode, String message) {
		// Branches are tested in order, so the first matching error type decides the toast. Any
		// code that none of them match falls through to the server's own message.
		if (errorCode == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
			//验证码错误
			ToastUtil.showResToast(R.string.act_set_user_info_toast_hint_2);
		} else if (errorCode == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
			//频繁获取验证码稍后重试
			ToastUtil.showMessageToast(message, Toast.LENGTH_SHORT);
		} else if (errorCode == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
			ToastUtil.showResToast(R.string.net_error);
		} else if (errorCode == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() ||
				errorCode == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() ||
				errorCode == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_MINTER.getErrorCode()) {
			// Picks the string for the three grouped codes: AUTH_CODE_INVALID gives
			// no_register_prompt and CODE_SMS_LIMIT_DAY gives act_code_sms_limit_day. The only
			// other code that can reach here, CODE_SMS_LIMIT_MINTER, gives
			// act_code_sms_limit_minter.
			int resId = errorCode == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() ? R.string.no_register_prompt :
					errorCode == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() ?
							R.string.act_code_sms_limit_day : R.string.act_code_sms_limit_minter;

			// The chosen resource is formatted together with the error code by AppDataUtils before
			// it is shown.
			ToastUtil.showMessageToast(AppDataUtils.formatErrorMessage(holder.activity, errorCode,
					resId), Toast.LENGTH_SHORT);
		} else {
			ToastUtil.showMessageToast(message, Toast.LENGTH_SHORT);
		}
	}

	// 跳转至下一页面
	@Override
	public void onSuccess(String message) {
		holder.activity.navigateNext();

	}
}

/*
 * Handles a request result for the code-entry fragment using its second loading indicator. Success
 * hides the indicator and starts the countdown, while failure hides it and shows a toast.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.LoadingResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class InputCodeCallback extends LoadingResultCallback {

    public final Akeeta_InputCodeFragment fragment;

    public InputCodeCallback(Akeeta_InputCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showLoading() {
        fragment.showLoading2();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        fragment.hideLoading2();
        if (errorCode == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_code_too_frequent);
        } else if (errorCode == ArgHTTPError.ErrorType.BEYOND_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_code_beyond_limit);
        } else {
            ToastUtil.showResToast(R.string.operation_failed);
        }
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel actionResultModel = (Akeeta_ActionResultModel) data;
        fragment.hideLoading2();
        // The countdown starts only after a successful request, so a failure leaves the countdown
        // untouched.
        fragment.startCountDown();
    }
}

/*
 * Turns each register response into UI actions on the register activity. It shows loading when the
 * request starts and hides it on either outcome. Failures are mapped by error code: an
 * already-registered account opens a login dialog, and code and SMS errors show specific toasts.
 * Successes are routed on RegisterResponseData.status. Status 1 reopens account entry, 2 opens
 * code entry, 12 or 3 opens the password screen, and any other value logs in with the returned
 * credentials.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_InputAccountFragment;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.callback.LoadingResultCallback;
import app.ui.util.AppDataUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import java.util.Objects;

public class RegisterResponseCallback extends LoadingResultCallback {
    public final Akeeta_RegisterActivity activity;
    /**
     * The response being handled is kept so onFailure can read any RegisterResponseData attached
     * to the failure.
     */
    public final ResponseModel model;

    public RegisterResponseCallback(Akeeta_RegisterActivity akeeta_RegisterActivity, ResponseModel responseModel) {
        this.activity = akeeta_RegisterActivity;
        this.model = responseModel;
    }

    @Override // app.core.common.callback.LoadingResultCallback
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onFailure(int i, String str) {
        // Loading is hidden before any branch, so every failure path dismisses it.
        this.activity.hideLoading();
        if (i == ArgHTTPError.ErrorType.MOBILE_REGISTED.getErrorCode()) {
            RegisterResponseData registerResponseData = (RegisterResponseData) this.model.getData();
            Akeeta_RegisterActivity activity = this.activity;
            String account;
            // If the failure carries no data or an empty account name, the account stored in the
            // view model is used instead.
            if (registerResponseData == null || TextUtils.isEmpty(registerResponseData.accountName)) {
                BoneImmersiveMvvmActivity akeeta_RegisterActivity = this.activity;
                account = ((Akeeta_RegisterViewModel) akeeta_RegisterActivity.viewModel).account;
            } else {
                account = registerResponseData.accountName;
            }
            // The dialog title is the mobile-registered string; REGISTED below runs the same
            // lookup with the account-registered title.
            Akeeta_RegisterActivity.showLoginDialog(activity, account, R.string.mobile_registered);
        } else if (i == ArgHTTPError.ErrorType.REGISTED.getErrorCode()) {
            RegisterResponseData registerResponseData2 = (RegisterResponseData) this.model.getData();
            Akeeta_RegisterActivity activity2 = this.activity;
            String account2;
            if (registerResponseData2 == null || TextUtils.isEmpty(registerResponseData2.accountName)) {
                BoneImmersiveMvvmActivity akeeta_RegisterActivity2 = this.activity;
                account2 = ((Akeeta_RegisterViewModel) akeeta_RegisterActivity2.viewModel).account;
            } else {
                account2 = registerResponseData2.accountName;
            }
            Akeeta_RegisterActivity.showLoginDialog(activity2, account2, R.string.account_registered);
        } else if (i == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_auth_code_error);
        } else if (i == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_code_too_frequent);
        } else if (i == ArgHTTPError.ErrorType.BEYOND_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_code_beyond_limit);
        } else if (i == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
            ToastUtil.showResToast(R.string.network_unavailable);
        } else if (i == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode() || i == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode() || i == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_MINTER.getErrorCode()) {
            int messageRes;
            if (i == ArgHTTPError.ErrorType.AUTH_CODE_INVALID.getErrorCode()) {
                messageRes = R.string.act_auth_code_invalid;
            } else if (i == ArgHTTPError.ErrorType.CODE_SMS_LIMIT_DAY.getErrorCode()) {
                messageRes = R.string.act_code_sms_limit_day;
            } else {
                // Reaching this else means the code equals CODE_SMS_LIMIT_MINTER.
                messageRes = R.string.act_code_sms_limit_minter;
            }
            // This branch passes the activity itself as context, where the other branches pass the
            // application context.
            ToastUtil.showMessageToast(AppDataUtils.getErrorMessage(this.activity, i, messageRes), 0);
        } else if (!TextUtils.isEmpty(str)) {
            ToastUtil.showMessageToast(AppDataUtils.getErrorMessage(this.activity.getApplicationContext(), i, R.string.register_failed), 0);
        } else {
            ToastUtil.showResToast(R.string.register_failed);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        RegisterResponseData registerResponseData = (RegisterResponseData) obj;
        this.activity.hideLoading();
        // A null result only hides loading and changes no screen.
        if (registerResponseData != null) {
            int i = registerResponseData.status;
            // Status 1 replaces the content with account entry. The account name and the
            // activity's country and region codes go in as arguments.
            if (1 == i) {
                Akeeta_RegisterActivity activity = this.activity;
                Objects.requireNonNull(activity);
                Bundle bundle = new Bundle();
                bundle.putString("accountName", registerResponseData.accountName);
                bundle.putString("phoneCode", activity.countryCode);
                bundle.putString("country", activity.regionCode);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Akeeta_InputAccountFragment.class, bundle).commit();
            } else if (2 == i) {
                FragmentActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("accountName", registerResponseData.accountName);
                bundle2.putString("verificationCode", "");
                bundle2.putBoolean("countdown", true);
                bundle2.putInt("bizType", 1);
                activity2.getSupportFragmentManager().beginTransaction().replace(R.id.fcl_content, Akeeta_InputCodeFragment.class, bundle2).commit();
            } else if (12 != i && 3 != i) {
                BoneImmersiveMvvmActivity boneImmersiveMvvmActivity = this.activity;
                Akeeta_RegisterViewModel akeeta_RegisterViewModel = (Akeeta_RegisterViewModel) boneImmersiveMvvmActivity.viewModel;
                String str2 = registerResponseData.accountName;
                String str3 = registerResponseData.password;
                // Loading is posted before login starts, so observers see it before
                // LoginTokenCallback posts the result.
                akeeta_RegisterViewModel.sendCodeResult.postValue(ResponseModel.ofLoading());
                Akeeta_LoginRepository.getInstance().login(str2, str3, new LoginTokenCallback(akeeta_RegisterViewModel));
            } else {
                Akeeta_RegisterActivity akeeta_RegisterActivity = this.activity;
                // Statuses 12 and 3 both open the password screen with a null argument.
                akeeta_RegisterActivity.showModifyPasswordFragment(null);
            }
        }
    }
}

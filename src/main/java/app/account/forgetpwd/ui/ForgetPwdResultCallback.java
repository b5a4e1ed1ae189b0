/*
 * Turns the outcome of a forgot-password request into UI changes on the owning activity. Failures
 * hide the loading indicator and map known error codes to a registration dialog or a toast,
 * falling back to the server message or a generic text. Successes read the ForgetPwdResult's
 * bizType and replace the fragment in R.id.container: 1 opens account verification or name entry,
 * 2 opens code entry, 3 opens the new-password screen, and any other value ends the flow and
 * starts login.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdActivity;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputUserNameFragment;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ModifyPasswordFragment;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_VerifyAccountFragment;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.event.RNBackToRootPageEvent;
import ai.solvovex.remotecontrol.utils.ToastUtil;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.callback.LoadingResultCallback;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdResultCallback extends LoadingResultCallback {

    public final Akeeta_ForgetPwdActivity activity;

    public ForgetPwdResultCallback(Akeeta_ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    /**
     * Every failure branch runs after hideLoading, so the indicator is turned off whatever the
     * error code.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.hideLoading();
        // The general and the email-specific not-registered codes lead to the same dialog, and the
        // activity view model's current account is passed to the listener so registration opens
        // with it.
        if (errorCode == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode()
                || errorCode == ArgHTTPError.ErrorType.EMAIL_ACCOUNT_NOT_REGISTER.getErrorCode()) {
            // Unregistered account: offer to go to registration
            CommonDialog dialog = new CommonDialog<>(null, 1, activity, new RegisterDialogListener(activity, this.activity.viewModel.account));
            dialog.initListener = new EmailDialogInitializer(activity, dialog);
            dialog.showNow(this.activity.getSupportFragmentManager(), "dialogEmail");
        } else if (errorCode == ArgHTTPError.ErrorType.FREQUENT_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_code_too_frequent);
        } else if (errorCode == ArgHTTPError.ErrorType.BEYOND_ACCESS_TO_SMS_VERIFICATION_CODES.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_code_beyond_limit);
        } else if (errorCode == ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode()) {
            ToastUtil.showResToast(R.string.act_auth_code_error);
        } else {
            // Unknown codes show the server message when there is one, otherwise the generic text;
            // for example, an unmatched code with a null or empty message shows operation_failed.
            if (TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showResToast(R.string.operation_failed);
            } else {
                ToastUtil.showMessageToast(errorMsg, 0);
            }
        }
    }

    /**
     * A null result only hides loading and leaves the current screen in place.
     */
    @Override
    public void onSuccess(Object data) {
        ForgetPwdResult result = (ForgetPwdResult) data;
        activity.hideLoading();
        if (result != null) {
            int step = result.bizType;
            // Step 1 goes to the verification screen with an empty bundle when the activity's
            // verifyAccount flag is set; otherwise it goes to name entry with accountName in the
            // bundle.
            if (step == 1) {
                if (this.activity.verifyAccount) {
                    FragmentManager fm = this.activity.getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    fm.beginTransaction().replace(R.id.container, Akeeta_VerifyAccountFragment.class, bundle).commit();
                } else {
                    FragmentManager fm2 = this.activity.getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("accountName", result.accountName);
                    fm2.beginTransaction().replace(R.id.container, Akeeta_InputUserNameFragment.class, bundle).commit();
                }
            } else {
                if (step == 2) {
                    // Step 2 passes the account name, the code, the countdown flag and a fixed
                    // bizType of 2; SendCodeCallback sets countdown to true, so the code screen
                    // receives true after a code is sent.
                    Bundle bundle = new Bundle();
                    bundle.putString("accountName", result.accountName);
                    bundle.putString("verificationCode", result.verificationCode);
                    bundle.putBoolean("countdown", result.countdown);
                    bundle.putInt("bizType", 2);
                    this.activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, Akeeta_InputCodeFragment.class, bundle).commit();
                } else {
                    if (step == 3) {
                        // Step 3 opens the password screen with no arguments.
                        this.activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, Akeeta_ModifyPasswordFragment.class, null).commit();
                    } else {
                        // Password changed: close the flow and return to login
                        EventBus.getDefault().post(new RNBackToRootPageEvent("modifyPwd"));
                        // This branch runs for any bizType outside 1 to 3, such as the 4 posted by
                        // NextStepCallback. The activity is finished before login is started.
                        this.activity.finish();
                        Intent intent = new Intent(MainApplication.appContext, Akeeta_LoginActivity.class);
                        // Both extras are attached only when an account name exists, and the
                        // stored password goes along with it as-is, so login receives both keys or
                        // neither.
                        if (!TextUtils.isEmpty(result.accountName)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accountName", result.accountName);
                            bundle.putString("password", result.password);
                            intent.putExtras(bundle);
                        }
                        this.activity.startActivity(intent);
                    }
                }
            }
        }
    }
}

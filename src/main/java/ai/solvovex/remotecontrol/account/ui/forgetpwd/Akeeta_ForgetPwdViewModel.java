/*
 * Keeps the forgot-password state shared by the activity and its fragments: the entered account,
 * verification code, password and current step, plus three LiveData streams. Input checks post to
 * errorCode, where null means nothing typed, 0 means valid and any other value flags an error.
 * Code requests post loading and then the outcome to accountResult, and step changes post a
 * ForgetPwdResult built by buildState to resultState.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.Akeeta_RegisterRepository;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.forgetpwd.AccountInputViewModelApi;
import app.account.forgetpwd.ForgetPwdViewModelApi;
import app.account.forgetpwd.ui.ForgetPwdResult;
import app.account.forgetpwd.ui.NextStepCallback;
import app.core.base.callback.ResultCallback;
import app.ui.util.AppDataUtils;

/**
 * 忘记密码相关 model
 */
public class Akeeta_ForgetPwdViewModel extends BoneViewModel implements ForgetPwdViewModelApi, AccountInputViewModelApi {
    public MutableLiveData<ResponseModel<ForgetPwdResult>> resultState = new MutableLiveData<>();
    /**
     * Starts as null so observers see the "nothing typed" state before any check runs.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>(null);
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> accountResult = new MutableLiveData<>();

    public String account;//输入的账号
    public String verificationCode;//验证码
    public String newPassword;
    /**
     * submitVerificationCode sets 3, and the activity treats 1 and 4 as steps with no previous
     * step.
     */
    public int step = 1;
    public Akeeta_RegisterRepository repository = Akeeta_RegisterRepository.getInstance();


    public Akeeta_ForgetPwdViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LiveData<Integer> getStatus() {
        return errorCode;
    }

    @Override
    public LiveData<ResponseModel<Akeeta_ActionResultModel>> getRequestResult() {
        return accountResult;
    }

    @Override
    public void submitPassword(String password) {
        // Does nothing unless the account and the code from earlier steps are both present;
        // NextStepCallback gets this view model and the new password to handle the outcome.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(verificationCode)) return;

        resultState.postValue(ResponseModel.ofLoading());

        repository.resetPassword(account, password, verificationCode, new NextStepCallback(this, password));
    }

    @Override
    public void checkCodeInput(CharSequence code) {
        if (TextUtils.isEmpty(code)) {
            errorCode.postValue(null);
            return;
        }
        // Only the length is checked: "123456" posts 0 and "12345" posts -1.
        boolean match = code.length() == 6;
        errorCode.postValue(
                match ? 0 : -1
        );
    }
    @Override
    public void startCountdown(int countLastTime) {

    }

    @Override
    public void checkPasswordInput(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            errorCode.postValue(null);
            return;
        }
        boolean match = AppDataUtils.isValidPassword(text);
        // 0 when valid, otherwise the string resource of the rule hint
        errorCode.postValue(
                match ? 0 : R.string.password_format_error
        );
    }

    @Override
    public void requestVerificationCode() {
        // Without an account nothing is posted; otherwise loading is posted first so observers can
        // show progress until the callback answers.
        if (TextUtils.isEmpty(account)) return;

        accountResult.postValue(ResponseModel.ofLoading());

        repository.requestVerificationOfForget(account, new ResultCallback() {
            @Override
            public void onFailure(int code,String message) {
                accountResult.postValue(ResponseModel.ofFailure(code,message));
            }

            @Override
            public void onSuccess(Object data) {
                Akeeta_ActionResultModel actionResultModel = (Akeeta_ActionResultModel) data;
                accountResult.postValue(ResponseModel.ofSuccess(actionResultModel));
            }
        });
    }

    @Override
    public void submitVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
        // Entering the code goes straight to step 3, and errorCode is cleared so the next step's
        // input check starts from the "nothing typed" state.
        step = 3;
        resultState.postValue(ResponseModel.ofSuccess(buildState(step)));
        errorCode.postValue(null);
    }

    /**
     * Builds a fresh snapshot from the current fields, so any field still unset comes through as
     * null.
     */
    public final ForgetPwdResult buildState(int step) {
        ForgetPwdResult state = new ForgetPwdResult(step);
        state.accountName = account;
        state.password = newPassword;
        state.verificationCode = verificationCode;
        return state;
    }

    public void checkAccount(String countryCode, CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            errorCode.postValue(null);
            return;
        }
        // Only "+86" selects the mobile number check; any other code, including null, validates
        // the input as an email address.
        boolean isPhone = TextUtils.equals("+86", countryCode);

        boolean match = isPhone ? AppDataUtils.isValidChinaMobile(input) : AppDataUtils.isValidEmail(input);
        // 0 when valid, otherwise the string resource of the rule hint
        int code = match ? 0 : R.string.account_format_error;
        errorCode.postValue(code);
    }

}

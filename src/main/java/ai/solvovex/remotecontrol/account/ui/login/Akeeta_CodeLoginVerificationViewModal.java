/*
 * View model behind the code-entry step. It checks code length, asks for a code to be sent, and
 * submits the entered code, with each action chosen by type. Type 3 means code login: sending
 * calls fetchLoginCode and submitting calls login. Type 4 submits through
 * registerRepository.checkCode. Other types request a register code and submit nothing. Results
 * leave through three LiveData fields: codeValidity is exposed by getStatus, sendCodeResult by
 * getRequestResult, and verifyResult is read directly.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.account.data.Akeeta_RegisterRepository;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.forgetpwd.ForgetPwdViewModelApi;
import app.account.login2.CodeLoginSuccessCallback;
import app.account.login2.CodeVerificationResultCallback;
import app.core.base.callback.ResultCallback;

public class Akeeta_CodeLoginVerificationViewModal extends BoneViewModel implements ForgetPwdViewModelApi {

    /**
     * Must be non-empty before requestVerificationCode, which returns without posting anything
     * otherwise.
     */
    public String account;
    /**
     * Recorded on every submit, even when the type matches no branch.
     */
    public String verificationCode;
    /**
     * Also written by startCountdown, which stores the type and does nothing else here.
     */
    public int type;
    /**
     * Starts null; checkCodeInput posts null for empty input, 0 for exactly 6 characters and -1
     * for any other length.
     */
    public MutableLiveData<Integer> codeValidity = new MutableLiveData<>(null);
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> sendCodeResult = new MutableLiveData<>();
    public MutableLiveData<ResponseModel<String>> verifyResult = new MutableLiveData<>();
    public Akeeta_LoginRepository loginRepository;
    public Akeeta_RegisterRepository registerRepository;

    public Akeeta_CodeLoginVerificationViewModal(@NonNull Application application) {
        super(application);
        loginRepository = Akeeta_LoginRepository.getInstance();
        registerRepository = Akeeta_RegisterRepository.getInstance();
    }

    @Override
    public LiveData<Integer> getStatus() {
        return codeValidity;
    }

    @Override
    public LiveData<ResponseModel<Akeeta_ActionResultModel>> getRequestResult() {
        return sendCodeResult;
    }

    @Override
    public void startCountdown(int type) {
        this.type = type;
    }

    @Override
    public void checkCodeInput(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            codeValidity.postValue(null);
        } else {
            // Only the length is checked: "12345" posts -1 and "123456" posts 0, and letters count
            // like digits.
            codeValidity.postValue(text.length() == 6 ? 0 : -1);
        }
    }

    @Override
    public void requestVerificationCode() {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // Loading is posted first; the callback then posts success with the result, or failure
        // with the code and reason.
        sendCodeResult.postValue(ResponseModel.ofLoading());
        ResultCallback<Akeeta_ActionResultModel> callback = new ResultCallback<Akeeta_ActionResultModel>() {

            @Override
            public void onSuccess(Akeeta_ActionResultModel result) {
                sendCodeResult.postValue(ResponseModel.ofSuccess(result));
            }

            @Override
            public void onFailure(int code, String reason) {
                sendCodeResult.postValue(ResponseModel.ofFailure(code, reason));
            }
        };

        // 3：验证码登录
        boolean isLogin = (type == 3);
        // Every type other than 3, including 4 and the default 0, asks for a register code.
        if (!isLogin) {
            loginRepository.fetchRegisterCode(account, callback);

        } else {
            loginRepository.fetchLoginCode(account, callback);
        }
    }

    @Override
    public void submitVerificationCode(String code) {
        this.verificationCode = code;
        // Types other than 3 and 4 store the code but post nothing to verifyResult, so observers
        // see no change.
        if (type == 3) {
            // 验证码登录
            verifyResult.postValue(ResponseModel.ofLoading());
            // login gets null as its second argument, and the callback is built around this view
            // model.
            loginRepository.login(account, null, code, new CodeLoginSuccessCallback(this));

        } else if (type == 4) {
            verifyResult.postValue(ResponseModel.ofLoading());
            if (type == 4) {
                // checkCode gets null as its third argument; the callback is built around this
                // view model.
                registerRepository.checkCode(account, code, null, new CodeVerificationResultCallback(this));
            }
        }
    }
}

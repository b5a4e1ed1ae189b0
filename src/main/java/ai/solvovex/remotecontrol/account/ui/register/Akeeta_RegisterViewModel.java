/*
 * Keeps the registration wizard's state (account, password, verification code and step number) and
 * reports progress to the activity through LiveData. Input checks post a status to errorResource:
 * null when the field is empty, 0 when valid, and -1 or a string resource id when not. Submitting
 * a code asks the repository to check it. Submitting a password posts a loading state before the
 * repository registers the account, and each callback receives this view model. A
 * verification-code request posts loading, then success or failure, to verificationResult.
 */
package ai.solvovex.remotecontrol.account.ui.register;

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

import app.core.base.family.AppState;
import app.account.forgetpwd.AccountInputViewModelApi;
import app.account.forgetpwd.ForgetPwdViewModelApi;
import app.account.register.callback.AccountSubmitCallback;
import app.account.register.callback.FinishStepCallback;
import app.account.register.callback.InputAccountState;
import app.account.register.callback.RegisterResponseData;
import app.core.base.callback.ResultCallback;
import app.ui.util.AppDataUtils;

public class Akeeta_RegisterViewModel extends BoneViewModel implements ForgetPwdViewModelApi, AccountInputViewModelApi {

    public Akeeta_RegisterRepository repository;
    public String account;
    public String password;
    public String verificationCode;
    public int step;
    public MutableLiveData<InputAccountState> uiState = new MutableLiveData<>();

    /**
     * Static form of createStep: builds step data for the given step number carrying the view
     * model's current account and password.
     */
    public static RegisterResponseData createStepFor(Akeeta_RegisterViewModel viewModel, int step) {
        RegisterResponseData responseData = new RegisterResponseData(step);
        responseData.accountName = viewModel.account;
        responseData.password = viewModel.password;
        return responseData;
    }

    public Akeeta_RegisterViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        sendCodeResult = new MutableLiveData<>();
        // The wizard starts at step 1; goPreviousStep in the activity lowers this value.
        step = 1;
        this.repository = Akeeta_RegisterRepository.getInstance();
        AppState.getInstance();
    }

    public MutableLiveData<ResponseModel<RegisterResponseData>> stepResult = new MutableLiveData<>();
    public MutableLiveData<Integer> errorResource = new MutableLiveData<>(null);

    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> verificationResult = new MutableLiveData<>();
    public MutableLiveData<ResponseModel<String>> sendCodeResult;

    @Override
    public void checkCodeInput(CharSequence code) {
        if (TextUtils.isEmpty(code)) {
            errorResource.postValue(null);
        } else {
            // A code counts as valid only at exactly six characters: "123456" posts 0, "12345"
            // posts -1.
            boolean valid = code.length() == 6;
            errorResource.postValue(valid ? 0 : -1);
        }
    }

    @Override
    public void submitVerificationCode(String verificationCode) {
        repository.checkCode(account, verificationCode, null, new AccountSubmitCallback(this, verificationCode));
    }

    @Override
    public void submitPassword(String password) {
        // Stored before the request so that step data built afterwards by createStep carries the
        // password.
        this.password = password;
        String verificationCode = this.verificationCode;
        // Observers see the loading state before the repository answers through
        // FinishStepCallback.
        stepResult.postValue(ResponseModel.ofLoading());
        repository.registerNewAccount(this.account, this.password, verificationCode, new FinishStepCallback(this));
    }

    @Override
    public void checkPasswordInput(CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            errorResource.postValue(null);
        } else {
            // Valid passwords post 0; invalid ones post the resource id of the format error
            // message.
            errorResource.postValue(AppDataUtils.isValidPassword(input)
                    ? 0 : R.string.password_format_error);
        }
    }

    @Override
    public void requestVerificationCode() {
        // Without an account nothing is requested, and verificationResult keeps its previous
        // value.
        if (TextUtils.isEmpty(account)) {
            return;
        }

        verificationResult.postValue(ResponseModel.ofLoading());
        repository.requestVerificationOfRegister(account, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                verificationResult.postValue(ResponseModel.ofFailure(code, msg));
            }

            @Override
            public void onSuccess(Object result) {
                // The repository's result is cast to Akeeta_ActionResultModel; a result of another
                // type throws ClassCastException here.
                Akeeta_ActionResultModel model = (Akeeta_ActionResultModel) result;
                verificationResult.postValue(ResponseModel.ofSuccess(model));
            }
        });
    }

    @Override
    public LiveData<Integer> getStatus() {
        return errorResource;
    }

    @Override
    public LiveData<ResponseModel<Akeeta_ActionResultModel>> getRequestResult() {
        return verificationResult;
    }

    @Override
    public void startCountdown(int secondsLeft) {
    }

    public final RegisterResponseData createStep(int step) {
        RegisterResponseData responseData = new RegisterResponseData(step);
        responseData.accountName = this.account;
        responseData.password = this.password;
        return responseData;
    }

    /**
     * Validates the account form. With country code +86 the account must be a mainland mobile
     * number, otherwise an email address, and the policy box must be selected. If both checks
     * pass, an enabled InputAccountState is set. Otherwise only positive markers, which are string
     * resource ids, are passed on, and negative ones become null.
     */
    public void updateFormState(String countryCode, String account, String password, boolean isSelected) {
        // Stays -1 for an empty account, so an empty field never enables the form yet shows no
        // format error.
        int accountQualified = -1;
        int policyChecked;

        TextUtils.isEmpty(password);
        if (!TextUtils.isEmpty(account)) {
            boolean isChineseMainland = TextUtils.equals("+86", countryCode);
            boolean chinaAccount = isChineseMainland && AppDataUtils.isValidChinaMobile(account);
            boolean commonAccount = !isChineseMainland && AppDataUtils.isValidEmail(account);
            boolean accountValid = chinaAccount || commonAccount;
            accountQualified = accountValid ? 0 : R.string.account_format_error;
        }

        policyChecked = isSelected ? 0 : -1;
        if (accountQualified == 0 && policyChecked == 0) {
            uiState.setValue(new InputAccountState(true));
        } else {
            uiState.setValue(new InputAccountState(accountQualified > 0 ? accountQualified : null,
                    null, policyChecked > 0 ? policyChecked : null));
        }
    }
}

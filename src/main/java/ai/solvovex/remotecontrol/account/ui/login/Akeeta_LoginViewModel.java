/*
 * Runs the login screen's logic and holds its state in LiveData fields that the screen observes.
 * login either requests an SMS code or signs in with a password, depending on codeLoginMode. The
 * result goes to codeResult or tokenResult. validateInput checks the phone, the password and the
 * privacy tick, then publishes a ValidationResult to uiState. startOneKeyLogin sets up the carrier
 * one-key login helper with a token listener and a page config, then opens the page. That listener
 * updates oneKeyAuthorized and oneKeyLoading and passes the carrier token to the repository. The
 * privacy-consent flag is kept in shared preferences through a lazily created PreferenceHelper.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.account.data.Akeeta_RegisterRepository;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.data.model.LoggedInUser;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.forgetpwd.ForgetPwdViewModelApi;
import core.app.base.account.ui.login.OneKeyLoginCallback;
import core.app.base.account.ui.login.ValidationResult;
import app.core.base.callback.ResultCallback;
import app.prefs.PreferenceHelper;
import app.ui.util.AppDataUtils;
import app.util.H5UrlsKt;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class Akeeta_LoginViewModel extends BoneViewModel implements ForgetPwdViewModelApi {
    /**
     * 输入框校验结果
     */
    public MutableLiveData<ValidationResult> uiState = new MutableLiveData<>();
    /**
     * 登录结果
     */
    public MutableLiveData<ResponseModel<String>> tokenResult = new MutableLiveData<>();

    /** 短信登录结果 */
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> codeResult = new MutableLiveData<>();
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> registerResult = new MutableLiveData<>();

    /**
     * Set to true when the SDK reports code 600001 (logged as the authorization page opening). Set
     * to false when a token request fails with any code other than 700000. isQuickLogin reads it.
     */
    public MutableLiveData<Boolean> oneKeyAuthorized = new MutableLiveData<>();

    /**
     * 是否是验证码登录模式 {false:密码登录模式;true:验证码登录模式;}
     */
    public ObservableBoolean codeLoginMode = new ObservableBoolean(false);

    /**
     * In this class it is only ever set to false, by the failure path of the one-key token
     * listener.
     */
    public MutableLiveData<Boolean> oneKeyLoading = new MutableLiveData<>();
    public Akeeta_LoginRepository loginRepository;
    /**
     * Uses the application singleton as the Application, so this constructor can be called without
     * a context.
     */
    public Akeeta_LoginViewModel(Akeeta_LoginRepository loginRepository) {
        super(MainApplication.instance);
        this.loginRepository = loginRepository;

    }

    public MutableLiveData<Boolean> privacyChanged = new MutableLiveData<>();
    public PhoneNumberAuthHelper authHelper;
    /**
     * Takes an Application, which is the shape ViewModelProvider's AndroidViewModelFactory looks
     * for. It uses the repository singleton; the register repository's getInstance result is
     * discarded.
     */
    public Akeeta_LoginViewModel(@NonNull Application application) {
        super(application);
        loginRepository = Akeeta_LoginRepository.getInstance();
        Akeeta_RegisterRepository.getInstance();

    }

    /**
     * Creates spHelper on first use, just like isPrivacyAgreed does. apply() writes to disk in the
     * background, but later reads in the same process already see true.
     */
    public void setPrivacyAgreed() {
        if (spHelper == null) {
            spHelper = PreferenceHelper.getInstance(MainApplication.instance);
        }
        spHelper.editor.putBoolean("SP_KEY_AGREE_PRIVACY", true);
        spHelper.editor.apply();
    }

    /**
     * Shared by setPrivacyAgreed and isPrivacyAgreed and created by whichever of them runs first.
     * The consent key defaults to false until it is written.
     */
    public PreferenceHelper spHelper;
    public boolean isPrivacyAgreed() {
        if (spHelper == null) {
            spHelper = PreferenceHelper.getInstance(MainApplication.instance);
        }
        return  spHelper.preferences.getBoolean("SP_KEY_AGREE_PRIVACY", false);
    }

    /**
     * In code-login mode the password is ignored and only an SMS code is requested for the
     * account. Callbacks use postValue, which can be called from any thread, so the repository may
     * answer off the main thread.
     */
    public void login(String account, String password) {
        if (codeLoginMode.get()) {
            loginRepository.fetchLoginCode(account, new ResultCallback() {
                @Override
                public void onFailure(int statusCode, String errorMessage) {
                    codeResult.postValue(ResponseModel.ofFailure(statusCode, errorMessage));
                }

                @Override
                public void onSuccess(Object data) {
                    // Assumes the repository passes an Akeeta_ActionResultModel on success; any
                    // other type throws ClassCastException here.
                    Akeeta_ActionResultModel resultModel = (Akeeta_ActionResultModel) data;
                    codeResult.postValue(ResponseModel.ofSuccess(resultModel));
                }
            });
        } else {
            loginRepository.login(account, password, new ResultCallback() {
                @Override
                public void onFailure(int statusCode, String errorMessage) {
                    tokenResult.postValue(ResponseModel.ofFailure(statusCode, errorMessage));
                }

                @Override
                public void onSuccess(Object data) {
                    // Only the access token from the LoggedInUser is forwarded; observers of
                    // tokenResult never see the rest of the user.
                    LoggedInUser user = (LoggedInUser) data;
                    tokenResult.postValue(ResponseModel.ofSuccess(user.getAccessToken()));
                }
            });
        }
    }

    /**
     * Each tip is 0 for valid, -1 for empty or not agreed, or a string resource id for a format
     * error. A phone number is format-checked only for "+86"; any other country accepts any
     * non-empty text.
     */
    public void validateInput(String countryCode, String phone, String password, boolean isPrivacyAgreed) {
        boolean phoneIsEmpty = TextUtils.isEmpty(phone);
        boolean passwordIsEmpty = TextUtils.isEmpty(password);
        int phoneTips = -1, passwardTips = -1;
        int privacyTips = isPrivacyAgreed ? 0 : -1;
        if (!phoneIsEmpty) {
            phoneTips = 0;
        }
        if (!phoneIsEmpty && TextUtils.equals("+86", countryCode)) {
            boolean chinaMobileNumber = AppDataUtils.isValidChinaMobile(phone);
            phoneTips = chinaMobileNumber ? 0 : R.string.account_format_error;
        }

        if (!passwordIsEmpty) {
            boolean isPasswordValid = AppDataUtils.isValidPassword(password);
            // Example: with "+86", a valid mobile number and an empty password in code mode,
            // phoneTips is 0. passwardTips goes from -1 to 0 at the code-mode step below, so the
            // result is valid once privacy is agreed.
            passwardTips = isPasswordValid ? 0 : R.string.password_format_error;
        }
        // 验证码登录模式下不校验密码
        if (codeLoginMode.get()) {
            passwardTips = 0;
        }

        if (phoneTips == 0 && passwardTips == 0 && privacyTips == 0) {
            uiState.setValue(new ValidationResult(true));
        } else {
            // Only positive tips, which are resource ids, become messages; -1 turns into null. An
            // empty field or an unticked privacy box therefore gives an invalid result with no
            // message. setValue must run on the main thread.
            uiState.setValue(new ValidationResult(phoneTips > 0 ? phoneTips : null, passwardTips > 0 ? passwardTips : null));
        }
    }

    /** Whether the carrier's one-key login page is up (its token request is under way). */
    public boolean isQuickLogin() {
        return authHelper != null && Boolean.TRUE.equals(oneKeyAuthorized.getValue());
    }

    /**
     * Order matters here. The listener is given to getInstance, the key and environment check come
     * next, and the UI config must be set before getLoginToken opens the page. The 3000 passed to
     * getLoginToken is its timeout in milliseconds.
     */
    public void startOneKeyLogin() {
        //构建监听类
        TokenResultListener tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.i("TAG", "onTokenSuccess");
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    // The same callback fires for several result codes. Only 600001 (page shown)
                    // and 600000 (token obtained) are acted on; others fall through silently.
                    if ("600001".equals(ret.getCode())) {
                        oneKeyAuthorized.postValue(true);
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }

                    if ("600000".equals(ret.getCode())) {
                        Log.i("TAG", "获取token成功");
                        String token = ret.getToken();
                        // Strips every trailing '=' before the token is sent, so "abc==" becomes
                        // "abc". After handing it to the repository, the listener is detached so
                        // no further callbacks arrive.
                        while (token.endsWith("=")) {
                            token = token.substring(0, token.length() - 1);
                        }
                        // 调用服务器接口登录
                        loginRepository.oneKeyLogin(token, new OneKeyLoginCallback(Akeeta_LoginViewModel.this));
                        // 登录成功
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    // A parse failure or an exception thrown while handling is only printed, so no
                    // LiveData changes and the screen keeps its current state.
                    e.printStackTrace();
                }
            }
            @Override
            public void onTokenFailed(String s) {
                Log.i("TAG", "onTokenFailed ：" + s);
                // The loading overlay is hidden before parsing, so it closes even when the failure
                // payload cannot be parsed.
                authHelper.hideLoginLoading();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    LogUtils.d("一键登陆失败：" + ret.getCode());
                    // On 700000 both flags keep their values. Every other code resets loading and
                    // marks the one-key page as no longer authorized.
                    if (!"700000".equals(ret.getCode())) {
                        oneKeyLoading.postValue(false);
                        oneKeyAuthorized.postValue(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 登录失败
                authHelper.setAuthListener(null);
            }
        };
        // Reassigns the shared authHelper on every call; isQuickLogin and the listener both go
        // through this field.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplication(), tokenListener);

        // 设置sdk日志开关
        authHelper.getReporter().setLoggerEnable(true);

        // 设置sdk秘钥
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

        // 检查当前环境是否支持认证
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);

        // Builds the look of the carrier login page: navigation bar, logo, number field, slogan,
        // the login button and two app privacy links. The links take their titles from string
        // resources and their URLs from H5UrlsKt.
        AuthUIConfig config = new AuthUIConfig.Builder()                         //配置页面
                .setNavColor(ColorUtils.getColor(R.color.white))
                .setNavText("")
                .setLightColor(true)
                .setNavTextColor(ColorUtils.getColor(R.color.text_color_primary))
                .setNavReturnImgDrawable(ContextCompat.getDrawable(MainApplication.instance, R.drawable.ic_nav_back))
                .setNavHidden(false) // 是否隐藏导航
                // logo的Offset_Y
                .setLogoOffsetY(92)
                .setLogoImgDrawable(ContextCompat.getDrawable(MainApplication.instance, R.mipmap.ic_launcher))
                .setNumFieldOffsetY(252)
                .setNumberSizeDp(28)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(ColorUtils.getColor(R.color.color_slogan))
                .setSloganOffsetY(292)
                .setLogBtnText(StringUtils.getString(R.string.login_or_register))
                .setLogBtnTextColor(ColorUtils.getColor(R.color.color_login_btn_text))
                .setLogBtnTextSizeDp(16)
                .setLogBtnWidth(279)
                .setLogBtnHeight(44)
                .setLogBtnOffsetY(361)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(MainApplication.instance, R.drawable.bg_login_button))
                .setSwitchAccHidden(true)
                .setAppPrivacyOne(StringUtils.getString(R.string.law_and_policy), H5UrlsKt.getLawPolicyUrl())
                .setAppPrivacyTwo(StringUtils.getString(R.string.service_agreement), H5UrlsKt.getServiceAgreementUrl())
                .setAppPrivacyColor(ColorUtils.getColor(R.color.text_color_dark_gray), ColorUtils.getColor(R.color.text_color_primary))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyTextSize(12)
                .setPrivacyMargin(50)
                .setCheckedImgDrawable(ContextCompat.getDrawable(MainApplication.instance, R.drawable.ic_agreement_checked))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(MainApplication.instance, R.drawable.ic_agreement_unchecked))
                .create();
        authHelper.setAuthUIConfig(config);

        //启动授权页
        authHelper.getLoginToken(getApplication(), 3000);
    }

    @Override
    public void submitVerificationCode(String code) {

    }

    /**
     * Forget-password observers get codeResult, so they see the same SMS-code results that login
     * posts in code mode.
     */
    @Override
    public LiveData<ResponseModel<Akeeta_ActionResultModel>> getRequestResult() {
        return codeResult;
    }

    @Override
    public LiveData<Integer> getStatus() {
        return null;
    }

    @Override
    public void startCountdown(int i) {

    }

    @Override
    public void checkCodeInput(CharSequence code) {

    }

    @Override
    public void requestVerificationCode() {

    }
}

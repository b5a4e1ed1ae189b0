/*
 * Runs the account login screen. It restores or pre-fills the credentials and builds the consent
 * line with its clickable agreement links. It then hands password, one-key, code-mode and Google
 * logins to the view model. Edits to the form feed validateInput once a phone code is known, and
 * the view model's LiveData streams drive the login button, the field hints and the observer
 * classes that receive this activity. The phoneCode and countryName fields are shared state,
 * filled either from AppDataUtils in onResume or by selectDefaultCountry. Both paths also write
 * the service location and keys into the ArgSessionManager settings.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityLoginBinding;
import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.shared.core.account.ui.login.GoogleLoginCallback;
import app.account.login2.LoginDialogInitializer;
import app.account.login2.LoginHandlerObserver;
import app.account.login2.LoginModelObserver;
import app.account.login2.LoginRegisterTextObserver;
import app.account.login2.LoginResultObserver;
import app.account.login2.LoginStateObserver;
import app.account.login2.LoginSuccessObserver;
import app.shared.core.account.ui.login.LoginUiState;
import core.app.base.account.ui.login.ValidationResult;
import app.account.login2.PasswordClearListener;
import app.shared.core.account.ui.login.country.model.CountryInfo;
import app.ui.util.AppDataUtils;
import app.util.H5UrlsKt;
import app.ui.dialog.LoginPromptDialog;
import app.ui.dialog.LoginPromptDialogImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;


/**
 * Login screen that is also the click listener for most of its own views; onClick dispatches on
 * the view id.
 */
public class Akeeta_LoginActivity extends BoneImmersiveMvvmActivity<Akeeta_LoginViewModel, ActivityLoginBinding>
        implements View.OnClickListener {

    /**
     * Dialing code such as "+86". While it is empty, text edits skip validation, and
     * selectDefaultCountry fills it in.
     */
    public String phoneCode = "";
    /**
     * Display name of the chosen country, kept in step with phoneCode; both must be non-empty
     * before the text watcher validates.
     */
    public String countryName = "";
    /**
     * Set when initData starts a login from passed credentials, so that onResume then skips the
     * automatic one-key login.
     */
    public boolean autoLoginAttempted; // 防止重复自动登录的标志


    /**
     * Plain login intent with no account prefilled.
     */
    public static Intent newIntent() {
        return newIntentWithAccount(null);
    }

    /**
     * A null or empty accountName adds no extras, so the intent is the same as newIntent.
     */
    public static Intent newIntentWithAccount(String accountName) {
        Intent intent = new Intent(MainApplication.instance, Akeeta_LoginActivity.class);
        // The new task flag is needed because the intent is built from the application context.
        // Clearing the task makes the login screen the only activity left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!TextUtils.isEmpty(accountName)) {
            Bundle bundle = new Bundle();
            bundle.putString("accountName", accountName);
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Fills the form. Name and password from savedState win; otherwise the repository's logged-in
     * user is used, falling back to the last saved user name.
     */
    @Override
    public void initData(final Bundle savedState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));

        String accountName = null;
        String accountPassword = null;
        if (savedState != null) {
            accountName = savedState.getString("accountName");
            accountPassword = savedState.getString("password");
        }
        // Having only a password in savedState is not enough; an empty accountName sends the form
        // to the stored credentials.
        if (TextUtils.isEmpty(accountName)) {
            String userName = viewModel.loginRepository.getLoggedInUserName();
            // The repository name is checked first, so AppDataUtils.getLastUserName is used only
            // when nobody is logged in.
            binding.setUserName(TextUtils.isEmpty(userName) ? AppDataUtils.getLastUserName() : userName);
            binding.setPassword(viewModel.loginRepository.getLoggedInPassword());
        } else {
            binding.setUserName(accountName);
            binding.setPassword(accountPassword);
        }
        // Binds the observable mode itself, so later codeLoginMode.set calls in toggleAgreement
        // and showNormalLogin update the layout.
        binding.setIsCodeLogin(viewModel.codeLoginMode);
        binding.ivClearPassword.setVisibility(TextUtils.isEmpty(accountPassword) ? View.GONE : View.VISIBLE);

        // 检查是否需要自动登录
        if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountPassword)) {
            // 使用传入的账号密码信息自动登录
            autoLoginAttempted = true;
            // The automatic login runs only when both name and password came in savedState. Stored
            // credentials only fill the fields.
            showLoading();
            viewModel.login(accountName, accountPassword);
        }

        // Until privacy is agreed, the non-cancellable prompt is shown; one-key login and default
        // country selection also wait on isPrivacyAgreed.
        if (!viewModel.isPrivacyAgreed()) {
            showProgressDialog();
        }

        ReactNativeManager.with(MainApplication.instance);
    }

    @Override
    public void initView() {
        // The prefix keeps a trailing space, and the span offsets below count it.
        String startString = getString(R.string.agree_prefix) + " ";
        String agreementString = getString(R.string.user_agreement_link);

        // Without a second agreement, both the link text and the " and " joiner are empty, which
        // later makes end2 equal start2 so the second spans are skipped.
        String lawString = AppDataUtils.hasSecondAgreement() ? getString(R.string.privacy_policy_link) : "";
        String privacyString = AppDataUtils.hasSecondAgreement() ? String.format(" %s ", getString(R.string.and)) : "";

        String string1 = startString + "《" + agreementString + "》" + privacyString;
        SpannableString spannableString = new SpannableString(string1 + "《" + lawString + "》");
        // Rebuilds the text without the trailing empty brackets that string1 plus "《》" would
        // leave.
        if (!AppDataUtils.hasSecondAgreement()) {
            spannableString = new SpannableString(startString + "《" + agreementString + "》");
        }

        // Tapping the prefix text toggles the consent checkbox and revalidates, so the whole
        // sentence works as the checkbox label.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                binding.ctvServicePrivacy.setChecked(!binding.ctvServicePrivacy.isChecked());
                submitLoginState();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the link colour for the text and drops the underline; the visible colour
                // comes from the foreground spans set below.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);    // 去除链接下划线
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                H5UrlsKt.openServiceAgreement();
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                H5UrlsKt.openLawPolicy();
            }
        };

        int color = getResColor(R.color.color_link);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResColor(R.color.text_color_dark_gray));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
        // 链接区域跳过书名号，颜色区域包含书名号
        int start1 = startString.length() + 1;
        int end1 = start1 + agreementString.length();
        int colorEnd1 = end1 + 1;
        // The + 1 skips the opening bracket of the second title, which sits right after the
        // joiner.
        int start2 = colorEnd1 + privacyString.length() + 1;
        int end2 = start2 + lawString.length();
        spannableString.setSpan(clickableSpan, 0, startString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, startString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The colour span starts one earlier and ends one later than the click span, so both
        // brackets are coloured but only the title is tappable.
        spannableString.setSpan(foregroundColorSpan1, start1 - 1, colorEnd1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // False when hasSecondAgreement is off, because lawString and privacyString are then
        // empty.
        if (end2 > start2) {
            spannableString.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan2, start2 - 1, end2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is required for the ClickableSpans to get taps at all; the
        // transparent highlight below hides the press flash.
        binding.ctvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ctvServicePrivacy.setText(spannableString);
        binding.ctvServicePrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));


        viewModel.codeResult.observe(this, new LoginHandlerObserver(this));
        viewModel.registerResult.observe(this, new LoginResultObserver(this));
        // Each new form state sets whether the login button is enabled, then redraws the field
        // hints from the latest state; a null state changes nothing.
        viewModel.uiState.observe(this, new Observer<LoginUiState>() {
            @Override
            public void onChanged(@Nullable LoginUiState loginFormState) {
                if (loginFormState == null) {
                    return;
                }
                binding.btnLogin.setEnabled(loginFormState.loginEnabled);
                TextUtils.isEmpty(binding.cetUserName.getText().toString());
                TextUtils.isEmpty(binding.petPassword.getText().toString());

                refreshLoginState();
            }
        });
        viewModel.tokenResult.observe(this, new LoginModelObserver(this));

        // One watcher serves both fields. It reads both texts on each edit, so either field's
        // change revalidates the whole form.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                String userName = binding.cetUserName.getText().toString();
                String pwd = binding.petPassword.getText().toString();
                // Validation waits until both the country name and the phone code are set, so
                // edits made before a country is known leave the button state as it was.
                if (!TextUtils.isEmpty(phoneCode) && !TextUtils.isEmpty(countryName)) {
                    viewModel.validateInput(phoneCode, userName, pwd,
                            binding.ctvServicePrivacy.isChecked());
                }
                // The clear-password icon follows the password text: hidden when empty, shown
                // otherwise.
                binding.ivClearPassword.setVisibility(TextUtils.isEmpty(pwd) ? View.GONE : View.VISIBLE);
            }
        };
        binding.ivClearPassword.setOnClickListener(new PasswordClearListener(this));
        // Focusing either field picks the default country, but only after privacy is agreed, so
        // the defaults are not written before consent.
        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (viewModel.isPrivacyAgreed()) {
                        selectDefaultCountry();
                    }
                }
            }
        };
        binding.cetUserName.addTextChangedListener(afterTextChangedListener);
        binding.petPassword.addTextChangedListener(afterTextChangedListener);
        binding.cetUserName.setOnFocusChangeListener(focusChangeListener);
        binding.petPassword.setOnFocusChangeListener(focusChangeListener);
        binding.cetUserName.setOnClickListener(this);
        binding.petPassword.setOnClickListener(this);

        binding.tvCodeLogin.setOnClickListener(this);
        binding.tvMoreWaysLogin.setOnClickListener(this);
        binding.tvRegisterLeft.setOnClickListener(this);

        // The keyboard's Done key on the password field starts the same login as the button;
        // returning false lets the default editor action run too.
        binding.petPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                }
                return false;
            }
        });

        // Back on the toolbar only acts in code-login mode, where it toggles back to password
        // login; in password mode it does nothing here.
        binding.tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean agreementGet = viewModel.codeLoginMode.get();
                if (agreementGet) {
                    toggleAgreement();
                }
            }
        });

        // When country choice is off, the selector is hidden and gets no click listener, and
        // onResume skips reading the stored country.
        if (AppDataUtils.isCountrySelectable()) {
            binding.tvLoginSelectedCountry.setVisibility(View.VISIBLE);
            binding.tvLoginSelectedCountry.setOnClickListener(this);
        } else {
            binding.tvLoginSelectedCountry.setVisibility(View.GONE);
        }
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);

        binding.signInButton.setOnClickListener(this);


        // These observers get the activity itself and call back into its public methods, such as
        // onFirstInitConfirmed or showNormalLogin.
        viewModel.oneKeyLoading.observe(this, new LoginSuccessObserver(this));
        viewModel.privacyChanged.observe(this, new LoginStateObserver(this));
        viewModel.oneKeyAuthorized.observe(this, new LoginRegisterTextObserver(this));
    }



    /**
     * Set on each call to startGoogleSignIn and used there to build the sign-in intent.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Asks for an ID token for the server client id and the e-mail. A cached Google account logs
     * in at once with its token; otherwise the Google picker opens and onActivityResult handles
     * request 1001.
     */
    public final void startGoogleSignIn() {
        String webClientId = StringUtils.getString(R.string.server_client_id);
        // The default options with the ID token requested for webClientId, and the e-mail.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(webClientId).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

            // Reuses the account already signed in on the device, so no Google UI is shown in that
            // case.
            GoogleSignInAccount locallySignedInAccount = GoogleSignIn.getLastSignedInAccount(this);
            if (locallySignedInAccount != null) {
                showLoading();
                viewModel.loginRepository.googleLogin(locallySignedInAccount.getIdToken(), new GoogleLoginCallback(viewModel));
            } else {
                startActivityForResult(googleSignInClient.getSignInIntent(), 1001);
            }

    }

    /**
     * Fills in mainland China (+86) only when phoneCode or countryName is still empty; otherwise
     * it changes nothing. It returns true either way.
     */
    public final boolean selectDefaultCountry() {
        String countryName = this.countryName;
        String phoneCode = this.phoneCode;
        if (TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(countryName)) {
            CountryInfo countryInfo = new CountryInfo();
            countryInfo.name = "中国大陆";
            countryInfo.namecn = "中國大陸";
            countryInfo.shortname = "China";
            countryInfo.en = "China";
            countryInfo.hantenen = "China";
            countryInfo.hantjea = "China";
            countryInfo.hantcn = "China";
            countryInfo.escn = "中国大陆";
            countryInfo.id = "42";
            countryInfo.shortname1 = "CN";
            countryInfo.shortname2 = "+86";

            // Saves the default the same way a chosen country is stored, so a later onResume reads
            // "+86" back and does not see a change.
            AppDataUtils.savePhoneCode("+86");
            AppDataUtils.saveCountryJson(GsonUtils.toJson(countryInfo));
            AppDataUtils.saveCountryCode(countryInfo.shortname1);

            // Points the session settings at the CN service location with the app key and secret;
            // onResume sets these from the stored country code instead.
            ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = ArgSystemSettings.ServiceLocation.CN;
            ArgSessionManager.sharedInstance().getSystemSettings().appKey = "YOUR_APP_KEY";
            ArgSessionManager.sharedInstance().getSystemSettings().appSecret = "YOUR_APP_SECRET";

            // Writes both fields before the label and the isCN flag are set, so the text watcher
            // can validate on the next edit.
            countryName = countryInfo.getDisplayName();
            phoneCode = "+86";
            this.phoneCode = phoneCode;
            this.countryName = countryName;

            binding.tvLoginSelectedCountry.setText(countryName + phoneCode);
            binding.setIsCN(true);
        }

        return true;
    }

    /**
     * Switches between code and password login. Unchecking consent on each switch means the user
     * must agree again before logging in in the new mode.
     */
    public final void toggleAgreement() {
        viewModel.codeLoginMode.set(!viewModel.codeLoginMode.get());
        binding.ctvServicePrivacy.setChecked(false);
        submitLoginState();
    }

    /**
     * Consent is checked here and not only through the button state, because the keyboard Done
     * action calls this method directly.
     */
    public final void attemptLogin() {
        if (!binding.ctvServicePrivacy.isChecked()) {
            ToastUtil.showResToast(R.string.please_agree_agreement);
            return;
        }
        showLoading();

        // Sends the raw field texts; any trimming or format checks are left to the view model.
        viewModel.login(binding.cetUserName.getText().toString(),
                binding.petPassword.getText().toString());
    }

    /**
     * Opens registration with the typed account prefilled, which may be empty.
     */
    public final void navigateToRegister() {
        ARouter.getInstance().build("/register/register")
                .withString("account", binding.cetUserName.getText().toString())
                .navigation();
    }

    /**
     * Revalidates with the current phone code, even an empty one, unlike the text watcher, which
     * waits for a country.
     */
    public final void submitLoginState() {
        viewModel.validateInput(phoneCode, binding.cetUserName.getText().toString(),
                binding.petPassword.getText().toString(), binding.ctvServicePrivacy.isChecked());
    }

    /**
     * Shows the hint of the last form check under each field, or hides it.
     */
    public final void refreshLoginState() {
        ValidationResult state = viewModel.uiState.getValue();
        showRule(binding.llUsernameRules, binding.tvUsernameRule, state == null ? null : state.phoneTips);
        showRule(binding.llPasswordRules, binding.tvPasswordRule, state == null ? null : state.passwordTips);
    }

    /**
     * Hides the row for a null tip. Otherwise the Integer unboxes to setText(int), so it must be a
     * string resource id.
     */
    private static void showRule(View row, TextView text, Integer tips) {
        row.setVisibility(tips == null ? View.GONE : View.VISIBLE);
        if (tips != null) {
            text.setText(tips);
        }
    }

    /** The privacy prompt's listener: the prompt reaches this screen through it. */
    public static final class LoginDialogCallback implements LoginPromptDialog.LoginPromptListener {

        /**
         * Kept so that the dialog's listener calls can reach this screen's methods.
         */
        public final Akeeta_LoginActivity activity;

        public LoginDialogCallback(Akeeta_LoginActivity activity) {
            this.activity = activity;
        }
    }

    /** The one-time notice after the privacy prompt was confirmed: password login is shown (LoginStateObserver). */
    public final void onFirstInitConfirmed() {
        // Posts false to privacyChanged, so LoginStateObserver sees the confirmation only once.
        viewModel.privacyChanged.postValue(false);
    }

    /** Password login: leaves code-login mode and puts the cursor into the account field. */
    public final void showNormalLogin() {
        // Focusing the account field also triggers the focus listener, which picks the default
        // country once privacy is agreed.
        viewModel.codeLoginMode.set(false);
        binding.cetUserName.requestFocus();
    }


    public static final int PLACEHOLDER_ZERO = 0;


    /**
     * Created on first use and reused by later calls, so its init callback is attached only once.
     */
    public LoginPromptDialogImpl progressDialog;

    /**
     * Shows the privacy prompt, which cannot be dismissed by back or an outside tap. The show is
     * skipped when the dialog is already visible or the activity is finishing, which would
     * otherwise risk a window error.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoginPromptDialogImpl(this, false, new LoginDialogCallback(this));

            progressDialog.initCallback = new LoginDialogInitializer(this);


        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        // Each case returns at once. Code-login and more-ways share the toggle, and unknown ids do
        // nothing.
        switch (view.getId()) {
            case R.id.btnLogin:
                attemptLogin();
                return;
            case R.id.cetUserName:
                // A click can arrive before focus is given, so the country is picked only when the
                // field already has focus.
                if (view.hasFocus()) {
                    selectDefaultCountry();
                }
                return;
            case R.id.petPassword:
                if (view.hasFocus()) {
                    selectDefaultCountry();
                }
                return;
            case R.id.sign_in_button:
                startGoogleSignIn();
                return;
            case R.id.tvRegisterLeft:
                navigateToRegister();
                return;
            case R.id.tv_code_login:
            case R.id.tv_more_ways_login:
                toggleAgreement();
                return;
            case R.id.tv_forget_password:
                // Makes sure a country is set before the forgot-password screen opens, passing the
                // typed account along.
                selectDefaultCountry();
                ARouter.getInstance().build("/account/forget_pwd")
                        .withString("accountName", binding.cetUserName.getText().toString())
                        .navigation();
                return;
            case R.id.tv_login_selected_country:
                // The country selector is locked in code-login mode.
                if (viewModel.codeLoginMode.get()) {
                    return;
                }
                // Request 1000 has no branch in onActivityResult; the choice is picked up when
                // onResume reads it back from AppDataUtils.
                startActivityForResult(new Intent(MainApplication.instance, Akeeta_ChooseCountryActivity.class)
                        .putExtra("phoneCode", phoneCode), 1000);
                return;
            case R.id.tv_register:
                // One-key login runs only when oneKeyAuthorized is exactly TRUE; null or false
                // opens registration instead.
                LiveData<Boolean> booleanLiveData = viewModel.oneKeyAuthorized;
                if (booleanLiveData == null || !Boolean.TRUE.equals(booleanLiveData.getValue())) {
                    navigateToRegister();
                } else {
                    viewModel.startOneKeyLogin();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled here; other results only reach the
        // superclass.
        if (requestCode == 1001) {
            // The task fails with an ApiException carrying the status when no account came back.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Throws ApiException when the intent carried no account, so a cancelled or failed
                // picker ends in the catch.
                GoogleSignInAccount result = task.getResult(ApiException.class);
                LogUtils.d("idToken", result.getEmail());
                showLoading();
                viewModel.loginRepository.googleLogin(result.getIdToken(), new GoogleLoginCallback(viewModel));
            } catch (ApiException e) {
                Log.w("google", "signInResult:failed code=" + e.getStatusCode());
                // Every failure is logged with its status code, but only code 12500 shows a toast
                // to the user.
                if (e.getStatusCode() == 12500) {
                    ToastUtil.showResToast(R.string.google_sign_in_failed);
                }
            }
        }
    }

    @Override
    public void onNewIntent(@SuppressLint("UnknownNullness") Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the country chooser, and reloads the
        // saved country and code.
        String countryName = AppDataUtils.getCountryName();
        String phoneCode = AppDataUtils.getPhoneCode();
        // Nothing is reloaded when the stored code equals the current one, so repeated resumes
        // without a change only reach selectDefaultCountry.
        if (!TextUtils.equals(phoneCode, this.phoneCode)) {
            if (AppDataUtils.isCountrySelectable()) {
                // The account field is cleared only when switching between two known codes and one
                // of them is +86. For example "+86" to "+1" clears it, while "+1" to "+44" or ""
                // to "+86" keeps it.
                if (!TextUtils.isEmpty(this.phoneCode)
                        && !TextUtils.isEmpty(phoneCode)) {
                    if (TextUtils.equals("+86", this.phoneCode)
                            || TextUtils.equals("+86", phoneCode)) {
                        binding.cetUserName.getText().clear();
                    }
                }
                // The fields are taken from storage even when empty; the selectDefaultCountry call
                // at the end then fills in the default.
                this.countryName = countryName;
                this.phoneCode = phoneCode;
                if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(phoneCode)) {
                    String countryCode = AppDataUtils.getCountryCode();
                    // The service location comes from the stored country code, so the session
                    // settings follow the chosen country before any login.
                    ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = AppDataUtils.getServiceLocation(countryCode);
                    ArgSessionManager.sharedInstance().getSystemSettings().appKey = "YOUR_APP_KEY";
                    ArgSessionManager.sharedInstance().getSystemSettings().appSecret = "YOUR_APP_SECRET";

                    // The China label shows the name with its code; other countries show the name
                    // alone.
                    if ("+86".equals(phoneCode)) {
                        binding.tvLoginSelectedCountry.setText(countryName + phoneCode);
                        binding.setIsCN(true);
                        // 只有在中国地区且未执行过自动登录时才执行一键登录
                        if (!autoLoginAttempted) {
                            // One-key login starts on its own only after privacy consent, and only
                            // when initData did not already log in.
                            if (viewModel.isPrivacyAgreed()) {
                                viewModel.startOneKeyLogin();
                            }
                        }
                    } else {
                        binding.tvLoginSelectedCountry.setText(countryName);
                        binding.setIsCN(false);
                    }
                    // Redraws the field hints for the new country from the last validation state.
                    refreshLoginState();
                }
            }
        }

        // 未选择国家时使用默认国家
        selectDefaultCountry();
    }
}

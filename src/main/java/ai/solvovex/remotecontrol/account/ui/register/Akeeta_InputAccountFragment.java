/*
 * Drives the first registration step, where the user enters an account, a password and privacy
 * consent and can pick a country. It shares Akeeta_RegisterViewModel with its host activity. Every
 * text change and privacy toggle calls updateFormState with the current field values, and
 * InputAccountStateObserver reacts to the resulting uiState. The Next button posts a loading state
 * and asks the repository to verify the account through a CodeVerifyCallback. onResume re-reads
 * the chosen country from AppDataUtils and switches between phone rules for "+86" and email rules
 * otherwise. It clears the input when the choice crosses that boundary.
 */
package ai.solvovex.remotecontrol.account.ui.register;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryActivity;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentRegisterInputAccountBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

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
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.register.callback.CodeVerifyCallback;
import app.account.register.callback.InputAccountStateObserver;
import app.ui.util.AppDataUtils;
import app.util.H5UrlsKt;

public class Akeeta_InputAccountFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentRegisterInputAccountBinding> implements View.OnClickListener {

    public static final int defaultFlag = 0;
    public Akeeta_RegisterViewModel registerViewModel;
    /**
     * Empty until the first onResume finds a country. While empty, the rules row stays invisible
     * and "+86" checks elsewhere treat the account as an email.
     */
    public String countryCode = "";
    public String countryName = "";

    public Akeeta_InputAccountFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_input_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment and any other with the same owner get the same
        // view model instance and share its state.
        registerViewModel = new ViewModelProvider(getActivity()).get(Akeeta_RegisterViewModel.class);
        if (savedInstanceState != null) {
            String accountName = savedInstanceState.getString("accountName", null);
            // Restores only the account text from the saved state; the password field is not
            // restored here.
            binding.cetUserName.setText(accountName);
        }
        // Uses the fragment as lifecycle owner, so the observer only receives updates while the
        // fragment is started.
        registerViewModel.uiState.observe(this, new InputAccountStateObserver(Akeeta_InputAccountFragment.this));
    }

    @Override
    public void initView() {
        //region >>>>>>>>>>>>>>>>>>>>>>>>> 隐私政策.STAR

        if (AppDataUtils.isCountrySelectable()) {
            binding.tvRegisterSelectedCountry.setVisibility(View.VISIBLE);
            binding.tvRegisterSelectedCountry.setOnClickListener(this);
        } else {
            binding.tvRegisterSelectedCountry.setVisibility(View.GONE);
        }

        // Builds "prefix 《user agreement》 and 《privacy》"; without a second agreement the privacy
        // part and the joiner are empty. Example lengths: prefix "Agree " (6), "Terms" (5), " and
        // " (5), "Privacy" (7). These give Agree at 0–5, 《 at 6, Terms at 7–11, 》 at 12, " and "
        // at 13–17, 《 at 18 and Privacy at 19–25.
        String agree = (getString(R.string.agree_prefix)) + " ";
        String spanName1 = AppDataUtils.hasSecondAgreement() ? getString(R.string.privacy_policy_link) : "";
        String spanName2 = (getString(R.string.user_agreement_link));
        String center = AppDataUtils.hasSecondAgreement() ? (String.format(" %s ", getString(R.string.and))) : "";
        SpannableString spannableString = new SpannableString(agree + "《" + spanName2 + "》" + center + "《" + spanName1 + "》");
        if (!AppDataUtils.hasSecondAgreement()) {
            // With one agreement the text drops the " 《》" tail that the empty privacy name would
            // have left.
            spannableString = new SpannableString(agree + "《" + spanName2 + "》");
        }
        // Tapping the prefix text toggles the privacy view's selected state and re-runs form
        // validation, so the prefix works like the tick box.
        ClickableSpan userProtocalClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.ctvServicePrivacy.setSelected(!binding.ctvServicePrivacy.isSelected());
                registerViewModel.updateFormState(countryCode, binding.cetUserName.getText().toString(), binding.petPassword.getText().toString(), binding.ctvServicePrivacy.isSelected());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 使用链接颜色
                ds.setColor(ds.linkColor);
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        // ClickableSpan draws its text underlined in the link colour by default; only the prefix
        // span above overrides that.
        ClickableSpan userAgreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5UrlsKt.openServiceAgreement();
            }
        };
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5UrlsKt.openLawPolicy();
            }
        };

        int spanTextColor = getResColor(R.color.color_link);
        ForegroundColorSpan fclrDarkGray = new ForegroundColorSpan(getResColor(R.color.text_color_dark_gray));
        ForegroundColorSpan spanColor1 = new ForegroundColorSpan(spanTextColor);
        ForegroundColorSpan spanColor2 = new ForegroundColorSpan(spanTextColor);

        // From the example: length1=6, spanLen1Index=7, length2=12, length3=13, spanLen2Index=19,
        // spanLen3Index=26. That puts the agreement link at 7–12 and its colour at 6–13 to include
        // the brackets. The privacy link lands at 19–26 and its colour at 18–27.
        int length1 = agree.length();
        int spanLen1Index = length1 + 1;
        int length2 = spanName2.length() + spanLen1Index;
        int length3 = length2 + 1;
        int spanLen2Index = center.length() + length3 + 1;
        int spanLen3Index = spanName1.length() + spanLen2Index;
        spannableString.setSpan(userProtocalClickSpan, 0, length1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fclrDarkGray, 0, length1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userAgreementClickSpan, spanLen1Index, length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanColor1, length1, length3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without a second agreement, spanName1 is empty, so spanLen3Index equals spanLen2Index
        // and the privacy spans are skipped. In that case spanLen2Index would also point past the
        // end of the text.
        if (spanLen3Index > spanLen2Index) {
            spannableString.setSpan(privacyClickSpan, spanLen2Index, spanLen3Index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spanColor2, spanLen2Index - 1, spanLen3Index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        binding.ctvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.ctvServicePrivacy.setText(spannableString);
        // 取消背景点击色
        binding.ctvServicePrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //endregion <<<<<<<<<<<<<<<<<<<<<<< 隐私政策 .END

        // 监听输入
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields. Whichever changes, it sends the current text of
                // both plus the privacy state, so validation always sees the whole form.
                registerViewModel.updateFormState(countryCode, binding.cetUserName.getText().toString(), binding.petPassword.getText().toString(), binding.ctvServicePrivacy.isSelected());
            }
        };

        // 监听输入框是否有焦点
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        };

        binding.cetUserName.addTextChangedListener(textWatcher);
        binding.petPassword.addTextChangedListener(textWatcher);

        // 设置监听
        binding.btnNext.setOnClickListener(this);
        binding.cetUserName.setOnClickListener(this);
        binding.petPassword.setOnClickListener(this);
        binding.cetUserName.setOnFocusChangeListener(onFocusChangeListener);
        binding.petPassword.setOnFocusChangeListener(onFocusChangeListener);
    }

    // 校验结果提示信息及校验规则; 根据手机号规则动态变更提示及校验
    public final void updateValidationHints(boolean isUserNameValid, boolean isPasswordValid) {
        // The hint, the rule text and the rules row follow countryCode. Only the tick/tip icons
        // come from the arguments, and they change only while a country is set.
        boolean isChineseMainland = TextUtils.equals("+86", countryCode);

        //用手机或邮箱注册
        binding.cetUserName.setHint(isChineseMainland ? R.string.input_phone_hint : R.string.input_email_hint);
        if (!TextUtils.isEmpty(countryCode)) {
            binding.llUsernameRules.setVisibility(View.VISIBLE);
            if (isUserNameValid) {
                binding.ivUsernameTips.setVisibility(View.GONE);
                binding.ivUsernameRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivUsernameTips.setVisibility(View.VISIBLE);
                binding.ivUsernameRight.setVisibility(View.GONE);
            }
            if (isPasswordValid) {
                binding.ivPasswordTips.setVisibility(View.GONE);
                binding.ivPasswordRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivPasswordTips.setVisibility(View.VISIBLE);
                binding.ivPasswordRight.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the row's space in the layout, so the form does not shift when a
            // country first appears.
            binding.llUsernameRules.setVisibility(View.INVISIBLE);
        }

        int tipsUsernameRes = TextUtils.equals("+86", countryCode) ? R.string.phone_rule : R.string.email_rule;
        binding.tvUsernameRule.setText(tipsUsernameRes);

        binding.tvPasswordRule.setText(R.string.password_rule);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 下一步
            case R.id.btn_next: {
                String accountName = binding.cetUserName.getEditableText().toString();
                String password = binding.petPassword.getEditableText().toString();
                // Loading is posted before the request starts, so observers show progress first.
                // CodeVerifyCallback receives the view model and both credentials and does the
                // follow-up.
                registerViewModel.verificationResult.postValue(ResponseModel.ofLoading());
                registerViewModel.repository.requestVerificationOfRegister(accountName, new CodeVerifyCallback(registerViewModel, accountName, password));
                break;
            }
            case R.id.cet_user_name: {
                v.hasFocus();
                break;
            }
            case R.id.pet_password: {
                v.hasFocus();
                break;
            }
            case R.id.tv_register_selected_country: {
                // Passes the current code as "phoneCode" with request code 1000. The new choice is
                // applied by onResume, which re-reads AppDataUtils each time the fragment resumes.
                startActivityForResult(new Intent(MainApplication.instance, Akeeta_ChooseCountryActivity.class)
                        .putExtra("phoneCode", countryCode), 1000);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String name = AppDataUtils.getCountryName();
        String code = AppDataUtils.getPhoneCode();
        // Acts only when the stored code differs from the one already shown, so an ordinary resume
        // changes nothing.
        if (!TextUtils.equals(code, countryCode)) {
            //在大陆号码与国际号码之间切换时清空输入
            if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(code) && (TextUtils.equals("+86", countryCode) || TextUtils.equals("+86", code))) {
                binding.cetUserName.getText().clear();
                binding.petPassword.getText().clear();
            }
            countryName = name;
            countryCode = code;
            if (!TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(countryCode)) {
                // "+86" shows the name followed by the code; any other country shows the name
                // alone.
                if ("+86".equals(countryCode)) {
                    binding.tvRegisterSelectedCountry.setText(countryName + countryCode);
                } else {
                    binding.tvRegisterSelectedCountry.setText(countryName);
                }
                // Resets both icons to the tip state for the new rules; the next text change or
                // privacy toggle revalidates.
                updateValidationHints(false, false);
            }
        }
    }
}

/*
 * Shows the account name saved at login and, when the next button is pressed, asks the
 * forget-password view model's repository to send a verification code to that account. The name
 * comes from the LOGIN_USER_CONFIG preferences and is drawn after a tip string in two colours.
 * When the name is missing, the text view is left as laid out, but the next button is still wired
 * and sends the null or empty name. The activity-scoped view model receives the account and a
 * loading state, and the SendCodeCallback passed with the request is built around it.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdVerifyAccountBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.forgetpwd.ui.SendCodeCallback;

public class Akeeta_VerifyAccountFragment extends
        BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdVerifyAccountBinding> implements
        View.OnClickListener {

    public Akeeta_ForgetPwdViewModel forgetPwdViewModel;
    /**
     * Null when no user name is saved; onClick copies it into the view model unchanged.
     */
    public String accountName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_verify_account;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ensureViewModel();
        SharedPreferences sp = MainApplication.instance.getSharedPreferences(
                "LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        sp.edit().apply();
        String userName = null;
        // A failing lookup, such as a value stored under this key with another type, is swallowed
        // and leaves userName null.
        try {
            userName = sp.getString("LOGIN_USER_NAME", null);
        } catch (Exception e) {
            // ignore exception
        }
        accountName = userName;

        if (TextUtils.isEmpty(accountName)) {
            return;
        }
        try {
            String tipText = getString(R.string.verify_account_tip);
            String userNameCentent = accountName;
            // Tip and name are joined with no separator; with a 10-character tip and the name
            // "abc", the tip span covers 0 to 10 and the name span 10 to 13.
            SpannableString spannableString = new SpannableString(tipText + userNameCentent);
            ForegroundColorSpan tipColorSpan = new ForegroundColorSpan(getResColor(R.color.text_color_tip));
            ForegroundColorSpan accountColorSpan = new ForegroundColorSpan(getResColor(R.color.text_color_primary));
            spannableString.setSpan(tipColorSpan, 0, tipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the name take the name's
            // colour.
            spannableString.setSpan(accountColorSpan, tipText.length(),
                    tipText.length() + userNameCentent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvAccount.setText(spannableString);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        ensureViewModel();
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Akeeta_ForgetPwdViewModel viewModel = forgetPwdViewModel;
        viewModel.account = accountName;
        // Loading is posted before the request so observers can show progress while the callback
        // is pending.
        viewModel.resultState.postValue(ResponseModel.ofLoading());
        viewModel.repository.requestVerificationOfForget(accountName, new SendCodeCallback(viewModel));
    }

    public final void ensureViewModel() {
        if (forgetPwdViewModel != null) {
            return;
        }
        // Activity-scoped, so the account set in onClick is on the same instance that other
        // fragments of this activity obtain.
        forgetPwdViewModel = new ViewModelProvider(getActivity()).get(Akeeta_ForgetPwdViewModel.class);
    }
}

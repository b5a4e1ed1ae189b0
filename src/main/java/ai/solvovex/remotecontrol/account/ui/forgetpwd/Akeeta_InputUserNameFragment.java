/*
 * Collects the account for password recovery in the activity's shared forgot-password view model.
 * Each edit runs checkAccount with the stored country code, and an observer on errorCode reacts to
 * the result; refreshRules switches the hint and rule text between phone and email. Pressing Next
 * stores the typed account in the view model, posts a loading state and asks the repository to
 * send a code, with SendCodeCallback handling the reply.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdInputAccountBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.forgetpwd.ui.InputAccountObserver;
import app.account.forgetpwd.ui.SendCodeCallback;
import app.ui.util.AppDataUtils;

public class Akeeta_InputUserNameFragment
        extends BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdInputAccountBinding>
        implements View.OnClickListener {
    /**
     * Set from AppDataUtils only when arguments are present; while it is null, checkAccount treats
     * input as an email and refreshRules hides the rules row.
     */
    public String countryCode;
    public Akeeta_ForgetPwdViewModel forgetPwdViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_input_account;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Both initData and initView call this, so forgetPwdViewModel exists whichever of the two runs
        // first.
        ensureViewModel();

        if (bundle != null) {
            final String accountName = bundle.getString("accountName");
            // Has to be set before checkAccount and refreshRules below, since both branch on it.
            this.countryCode = AppDataUtils.getPhoneCode();

            binding.cetUserName.setText(accountName);
            forgetPwdViewModel.checkAccount(this.countryCode, accountName);
            refreshRules(false);
        }
    }

    @Override
    public void initView() {
        ensureViewModel();

        binding.cetUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                forgetPwdViewModel.checkAccount(Akeeta_InputUserNameFragment.this.countryCode, s.toString());
            }
        });

        binding.btnNext.setOnClickListener(this);

        forgetPwdViewModel.errorCode.observe(this, new InputAccountObserver(this));
    }

    /**
     * With "+86" the hint and rule text describe a phone number, otherwise an email address. An
     * empty country code hides the rules row with INVISIBLE, which keeps its space in the layout;
     * otherwise showRight picks the tick icon over the tips icon.
     */
    public final void refreshRules(final boolean showRight) {
        final boolean isPhone = TextUtils.equals("+86", countryCode);

        binding.cetUserName.setHint(isPhone ?
                R.string.input_phone_hint : R.string.input_email_hint);

        if (!TextUtils.isEmpty(countryCode)) {
            binding.llUsernameRules.setVisibility(View.VISIBLE);

            if (showRight) {
                binding.ivUsernameTips.setVisibility(View.GONE);
                binding.ivUsernameRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivUsernameTips.setVisibility(View.VISIBLE);
                binding.ivUsernameRight.setVisibility(View.GONE);
            }
        } else {
            binding.llUsernameRules.setVisibility(View.INVISIBLE);
        }

        binding.tvUsernameRule.setText(isPhone ?
                R.string.phone_rule :
                R.string.email_rule);
    }

    public final void ensureViewModel() {
        if (forgetPwdViewModel == null) {
            // Activity scope makes this the same instance that the activity and the other steps
            // read.
            forgetPwdViewModel = new ViewModelProvider(getActivity()).get(Akeeta_ForgetPwdViewModel.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Next button is registered, so the view id needs no check here; the text is sent
        // as typed, without trimming.
        String username = binding.cetUserName.getEditableText().toString();
        forgetPwdViewModel.account = username;
        forgetPwdViewModel.resultState.postValue(ResponseModel.ofLoading());

        forgetPwdViewModel.repository.requestVerificationOfForget(
                username, new SendCodeCallback(forgetPwdViewModel)
        );
    }
}

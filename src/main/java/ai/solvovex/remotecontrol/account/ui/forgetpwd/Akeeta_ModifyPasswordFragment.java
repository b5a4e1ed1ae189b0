/*
 * Lets the user type and submit a new password, either in the reset flow or, when the bundle's
 * bizType is 1, in a set-password flow that uses the register view model instead. ensureViewModel
 * picks the activity-scoped view model from bizType, so bizType must be read before the view model
 * is first created. Each edit goes to checkPasswordInput, and the view model's status is observed
 * through ModifyPasswordObserver. The finish button passes the typed text to submitPassword.
 * updatePasswordRules shows the rule row with either a tip icon or a check icon, depending on
 * whether a pattern is configured and the input is valid.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdModifyPasswordBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.forgetpwd.AccountInputViewModelApi;
import app.account.forgetpwd.ui.ModifyPasswordObserver;
import app.ui.util.AppDataUtils;

public class Akeeta_ModifyPasswordFragment extends
        BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdModifyPasswordBinding> implements
        View.OnClickListener {

    /**
     * Obtained with ViewModelProvider(getActivity()), so every fragment in the same activity that
     * asks for the same class gets this instance.
     */
    public AccountInputViewModelApi passwordViewModel;
    /**
     * 1 selects the register view model and the set-new-password title; any other value selects
     * the forget-password view model, including the default 0 when the bundle lacks the key.
     */
    public int bizType = 0;
    /**
     * Null or empty means no pattern is configured, which makes updatePasswordRules hide the rule
     * row.
     */
    public String passwordPattern;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_modify_password;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            bizType = bundle.getInt("bizType");
            bundle.getString("verificationCode");
        }

        if (bizType == 1) {
            binding.tvForgetPwdTitle.setText(R.string.set_new_password);
        }

        // Runs after bizType is read so the matching view model class is chosen; once the field is
        // set, later calls return early, and a changed bizType no longer switches it.
        ensureViewModel();
        passwordPattern = AppDataUtils.getPasswordPattern();
    }

    @Override
    public void initView() {
        ensureViewModel();

        binding.petPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after every edit, including deletions down to an empty string.
                passwordViewModel.checkPasswordInput(editable.toString());
            }
        });

        binding.btnFinish.setOnClickListener(this);
        // Observed with this fragment as lifecycle owner, so LiveData drops the observer when the
        // fragment is destroyed.
        passwordViewModel.getStatus().observe(this, new ModifyPasswordObserver(this));
    }

    /**
     * isValid only chooses between the tip icon and the check icon; with no pattern the row
     * becomes INVISIBLE, keeping its space, rather than GONE.
     */
    public final void updatePasswordRules(boolean isValid) {
        if (!TextUtils.isEmpty(passwordPattern)) {
            binding.llPasswordRules.setVisibility(View.VISIBLE);
            if (isValid) {
                binding.ivPasswordTips.setVisibility(View.GONE);
                binding.ivPasswordRight.setVisibility(View.VISIBLE);
            } else {
                binding.ivPasswordTips.setVisibility(View.VISIBLE);
                binding.ivPasswordRight.setVisibility(View.GONE);
            }
        } else {
            binding.llPasswordRules.setVisibility(View.INVISIBLE);
        }

        binding.llPasswordRules.setVisibility(TextUtils.isEmpty(passwordPattern) ? View.INVISIBLE : View.VISIBLE);
        binding.tvPasswordRule.setText(R.string.password_rule);
    }

    @Override
    public void onClick(View view) {
        // The finish button hands the current password text to the view model through
        // submitPassword.
        passwordViewModel.submitPassword(binding.petPassword.getEditableText().toString());
    }

    /**
     * Both initData and initView call this, so whichever runs first creates the view model and the
     * other reuses it.
     */
    public final void ensureViewModel() {
        if (passwordViewModel != null) {
            return;
        }

        if (bizType == 1) {
            passwordViewModel = new ViewModelProvider(getActivity()).get(Akeeta_RegisterViewModel.class);

        } else {
            passwordViewModel = new ViewModelProvider(getActivity()).get(Akeeta_ForgetPwdViewModel.class);

        }

    }
}

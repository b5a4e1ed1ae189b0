/*
 * Shows the verification-code step that several flows share, picking its view model from the
 * bizType argument and using it only through ForgetPwdViewModelApi. Typed codes go to
 * checkCodeInput, whose status drives the Next button through an observer. The Next button submits
 * the code and the resend label asks for a new one. A 60-second countdown keeps the resend label
 * disabled between requests and is cancelled when the view is destroyed.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationViewModal;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterViewModel;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdInputCodeBinding;
import ai.solvovex.remotecontrol.widget.VerificationCodeView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.account.forgetpwd.ForgetPwdViewModelApi;
import app.account.forgetpwd.ui.InputCodeButtonObserver;
import app.account.forgetpwd.ui.InputCodeResultObserver;

public class Akeeta_InputCodeFragment
        extends BoneMvvmFragment<BoneSubViewModel, FragmentForgetpwdInputCodeBinding>
        implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Stays 1 unless the arguments say otherwise; it also picks the button label, where 3 shows
     * the confirm text.
     */
    public int bizType = 1;
    /**
     * Set only by the input-complete callback, and sent as-is when Next is pressed.
     */
    public String code;
    public CountDownTimer countDownTimer;
    public ForgetPwdViewModelApi codeViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpwd_input_code;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            bizType = bundle.getInt("bizType", 1);
        }
        if (codeViewModel == null) {
            // Scoped to the activity, so the fragment shares the instance that the hosting screen
            // and other steps use. bizType 1 picks the register model; 3 or 4 picks the code-login
            // model, which starts its own countdown with bizType; any other value picks the
            // forgot-password model.
            ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
            if (bizType == 1) {
                codeViewModel = viewModelProvider.get(Akeeta_RegisterViewModel.class);
            } else if (bizType == 3
                    || bizType == 4) {
                Akeeta_CodeLoginVerificationViewModal viewModel = viewModelProvider.get(Akeeta_CodeLoginVerificationViewModal.class);
                codeViewModel = viewModel;
                viewModel.startCountdown(bizType);
            } else {
                codeViewModel = viewModelProvider.get(Akeeta_ForgetPwdViewModel.class);
            }
        }
        if (bundle != null) {
            String accountName = bundle.getString("accountName");
            String verificationCode = bundle.getString("verificationCode");
            // When this flag is set, the resend timer starts at once.
            boolean delay = bundle.getBoolean("countdown");

            final String pattern = getString(R.string.code_sent_to);
            binding.tvForgetPwdSendResult.setText(String.format(pattern, accountName));
            binding.vcvForgetPwdCode.setCode(verificationCode);
            if (delay) startCountDown();

            // Runs the restored code through the same check as typed input, so the Next button
            // state matches it.
            codeViewModel.checkCodeInput(verificationCode);
        }
        binding.btnNext.setText(bizType == 3 ?
                R.string.act_confirm :
                R.string.next);

        codeViewModel.getStatus().observe(this, new InputCodeButtonObserver(this));
        codeViewModel.getRequestResult().observe(this, new InputCodeResultObserver(this));
    }

    @Override
    public void initView() {
        binding.vcvForgetPwdCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete(String content) {
                code = content;
                codeViewModel.checkCodeInput(content);
            }

            @Override
            public void invalidContent() {
                // The typed code goes through the length check, which keeps Next disabled.
                codeViewModel.checkCodeInput(binding.vcvForgetPwdCode.getCode());
            }
        });

        binding.btnNext.setOnClickListener(this);
        binding.tvForgetPwdSendAgain.setOnClickListener(this);
    }

    /**
     * Any running timer is cancelled first so two timers never write the label at the same time.
     */
    public final void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.tvForgetPwdSendAgain.setClickable(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: with 59,400 ms remaining it displays "59
                // s".
                binding.tvForgetPwdSendAgain.setText(String.format("%d s", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // onClick checks for this exact text before it allows a resend.
                binding.tvForgetPwdSendAgain.setText(R.string.resend_code);
                binding.tvForgetPwdSendAgain.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            codeViewModel.submitVerificationCode(code);
        } else if (id == R.id.tv_forgetPwd_send_again) {
            CharSequence text = binding.tvForgetPwdSendAgain.getText();
            // only resend once the countdown has restored the original label
            if (TextUtils.equals(text, getString(R.string.resend_code))) {
                codeViewModel.requestVerificationCode();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so the timer no longer writes to the binding after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}

/*
 * Hosts a multi-step registration wizard. The current step lives in the view model's step field
 * and reaches the screen through the stepResult LiveData. initData injects the route extras,
 * copies the account and any verification code into the view model, and posts the first step.
 * initView attaches observers for step changes and for code-sending results. Going back, by
 * toolbar or system key, moves the wizard down one step until a first step is reached, then closes
 * the activity. Helpers show the password-change fragment and a dialog that sends an existing
 * account to login.
 */
package ai.solvovex.remotecontrol.account.ui.register;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ModifyPasswordFragment;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityRegisterBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.os.Bundle;
import android.text.TextUtils;

import app.account.register.callback.LoginRedirectDialogCallback;
import app.account.register.callback.LoginResultObserver;
import app.account.register.callback.RegisterDialogInitializer;
import app.account.register.callback.RegisterResultObserver;
import app.ui.util.AppDataUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/register/register")
public class Akeeta_RegisterActivity extends BoneImmersiveMvvmActivity<Akeeta_RegisterViewModel, ActivityRegisterBinding> {
    public static final int DEFAULT_STEP = 0;
    @Autowired
    public String account;
    @Autowired
    public String verificationCode;
    public String countryCode = "";
    public String regionCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // Must run before the fields below are read, since account and verificationCode are only
        // set by this injection.
        ARouter.getInstance().inject(this);
        regionCode = AppDataUtils.getServiceType();
        countryCode = AppDataUtils.getPhoneCode();
        Akeeta_RegisterViewModel registerViewModel = viewModel;
        registerViewModel.account = account;
        // A verification code passed in starts the flow at step 12 instead of step 1
        if (TextUtils.isEmpty(verificationCode)) {
            // postValue delivers later on the main thread; LiveData keeps the last value, so an
            // observer attached afterwards, as in initView, still receives it.
            registerViewModel.stepResult.postValue(ResponseModel.ofSuccess(registerViewModel.createStep(1)));
        } else {
            registerViewModel.verificationCode = verificationCode;
            registerViewModel.stepResult.postValue(ResponseModel.ofSuccess(registerViewModel.createStep(12)));
        }
    }

    @Override
    public void initView() {
        // The toolbar's back action goes through goPreviousStep, the same path the system back key
        // takes.
        setupToolbar(binding.tbToolbar, false, v ->
                goPreviousStep()
        );

        viewModel.stepResult.observe(this, new RegisterResultObserver(this));
        viewModel.sendCodeResult.observe(this, new LoginResultObserver(this));
    }

    public final void goPreviousStep() {
        Akeeta_RegisterViewModel registerViewModel = viewModel;
        int step = registerViewModel.step;
        boolean result = true;
        // Steps 1 and 4 have no earlier step, so going back closes the screen
        if (step != 1 && step != 4) {
            // The view model's step is lowered before the step data is built, so for example step
            // 3 becomes 2 and createStep(2) is posted.
            int previousStep = registerViewModel.step = step - 1;
            registerViewModel.stepResult.postValue(ResponseModel.ofSuccess(registerViewModel.createStep(previousStep)));
        } else {
            result = false;
        }
        if (!result) {
            finish();
        }
    }

    /**
     * Replaces whatever is in the wizard's container with the modify-password fragment, passing
     * bizType 1 and the code as arguments. commit() applies the change asynchronously.
     */
    public final void showModifyPasswordFragment(String verificationCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("bizType", 1);
        bundle.putString("verificationCode", verificationCode);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fcl_content, Akeeta_ModifyPasswordFragment.class, bundle)
                .commit();
    }

    @Override
    public void onBackPressed() {
        goPreviousStep();
    }

    /**
     * Builds a login-redirect dialog for the given account, hands the error code to its
     * initializer and shows it at once under the tag dialogLogin.
     */
    public static void showLoginDialog(Akeeta_RegisterActivity owner, String account, int errorCode) {
        CommonDialog loginDialog = new CommonDialog<>(null, 1, owner, new LoginRedirectDialogCallback(owner, account));
        loginDialog.initListener = new RegisterDialogInitializer(owner, loginDialog, errorCode);
        loginDialog.showNow(owner.getSupportFragmentManager(), "dialogLogin");
    }
}

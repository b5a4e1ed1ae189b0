/*
 * Hosts the forgot-password flow as numbered steps held in the shared view model. initData posts a
 * step-1 state carrying the routed account name, and initView attaches an observer that renders
 * each posted state. Back presses and the toolbar button both go through goToPreviousStep, which
 * either rebuilds the previous step's state or closes the screen.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityForgetPasswordBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.os.Bundle;

import app.account.forgetpwd.ui.ForgetPwdActivityObserver;
import app.account.forgetpwd.ui.ForgetPwdResult;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/account/forget_pwd")
public class Akeeta_ForgetPwdActivity
        extends BoneImmersiveMvvmActivity<Akeeta_ForgetPwdViewModel, ActivityForgetPasswordBinding> {
    public static final int DEFAULT_CODE = 0;
    @Autowired
    public boolean verifyAccount;
    @Autowired
    public String accountName;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Has to run before accountName is read below, since the fields are only filled by
        // injection.
        ARouter.getInstance().inject(this);

        setImmersiveStatusBar(true,getResColor(android.R.color.white));

        // start at the first step with the account passed in
        ForgetPwdResult result = new ForgetPwdResult(1);
        result.accountName = accountName;
        viewModel.resultState.postValue(ResponseModel.ofSuccess(result));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, v -> {
            goToPreviousStep();
        });

        viewModel.resultState.observe(this, new ForgetPwdActivityObserver(this));
    }

    /**
     * Steps 1 and 4 finish the activity; any other step moves back one. For example, step 3 posts
     * a state for step 2, built from the account, code and password already stored in the view
     * model.
     */
    public final void goToPreviousStep() {
        Akeeta_ForgetPwdViewModel viewModel = this.viewModel;
        int step = viewModel.step;
        boolean consume = true;

        if (step != 1 && step != 4) {
            viewModel.step = step - 1;
            viewModel.resultState.postValue(ResponseModel.ofSuccess(viewModel.buildState(viewModel.step)));
        } else {
            consume = false;
        }

        if (!consume) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goToPreviousStep();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}

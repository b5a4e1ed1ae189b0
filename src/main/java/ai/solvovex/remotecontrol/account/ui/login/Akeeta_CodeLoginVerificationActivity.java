/*
 * Screen that hosts Akeeta_InputCodeFragment for entering a verification code for an account, then
 * either logs in or continues to registration. newIntent packs the account and a type. initData
 * copies both into the view model and passes them to the fragment together with an empty code and
 * a countdown flag. Each verifyResult value is handled by a CodeVerificationCallback wrapped
 * around a CodeInputListener. navigateNext treats type 3 as a code login, posting a login-status
 * event and opening MainActivity; any other type goes to the register route with the account and
 * the submitted code.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityCodeLoginVerificationBinding;
import ai.solvovex.remotecontrol.event.LoginStatusChangeEvent;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.account.login2.CodeVerificationCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

public class Akeeta_CodeLoginVerificationActivity extends
        BoneImmersiveMvvmActivity<Akeeta_CodeLoginVerificationViewModal, ActivityCodeLoginVerificationBinding> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * With an empty account no extras are added, so the started screen receives neither the
     * account nor the type.
     */
    public static Intent newIntent(Context context, String accountName, int type) {
        Intent intent = new Intent(context, Akeeta_CodeLoginVerificationActivity.class);
        if (!TextUtils.isEmpty(accountName)) {
            Bundle bundle = new Bundle();
            bundle.putString("accountName", accountName);
            bundle.putInt("type", type);
            intent.putExtras(bundle);
        }
        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_code_login_verification;
    }

    @Override
    public void initData(Bundle bundle) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));

        if (bundle != null) {
            String accountName = bundle.getString("accountName");
            int type = bundle.getInt("type");

            // Type 3 means code login in the view model; the account is what
            // requestVerificationCode and submitVerificationCode send.
            viewModel.account = accountName;
            viewModel.type = type;

            Bundle ex = new Bundle();
            ex.putString("accountName", accountName);
            // The code starts empty; countdown and bizType carry the flow settings to the
            // fragment.
            ex.putString("verificationCode", "");
            ex.putBoolean("countdown", true);
            ex.putInt("bizType", type);
            // replace swaps out any fragment already in the container, so running this again does
            // not stack two code fragments.
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container_view, Akeeta_InputCodeFragment.class, ex).commit();
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewModel.verifyResult.observe(this, new Observer<ResponseModel<String>>() {
            @Override
            public void onChanged(ResponseModel<String> result) {
                // A new callback and listener are built for each result; the listener holds a
                // reference to this activity.
                result.handle(new CodeVerificationCallback(new CodeInputListener(Akeeta_CodeLoginVerificationActivity.this)));
            }
        });
    }

    /**
     * Type 3 posts a LoginStatusChangeEvent with 0 and opens the main screen; every other type
     * goes to registration.
     */
    public final void navigateNext() {
        if (viewModel.type == 3) {
            EventBus.getDefault().post(new LoginStatusChangeEvent(0));
            MainActivity.start(this);

        } else {
            // verificationCode is set by submitVerificationCode and is null if nothing was
            // submitted.
            ARouter.getInstance().build("/register/register")
                    .withString("account", viewModel.account)
                    .withString("verificationCode", viewModel.verificationCode)
                    .navigation();
        }
    }


    /** What the code check's result reaches this screen through (CodeVerificationCallback). */
    public static final class CodeInputListener {

        public final Akeeta_CodeLoginVerificationActivity activity;

        public CodeInputListener(Akeeta_CodeLoginVerificationActivity activity) {
            this.activity = activity;
        }
    }
}

/*
 * Handles a Boolean login outcome the same way as LoginStateObserver but without hiding loading.
 * It then closes the phone-number auth helper's one-key login page.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public final class LoginSuccessObserver
        implements Observer {
    public final Akeeta_LoginActivity activity;

    public LoginSuccessObserver(Akeeta_LoginActivity akeeta_LoginActivity) {
        this.activity = akeeta_LoginActivity;
    }

    @Override
    public final void onChanged(Object bl) {
        Akeeta_LoginActivity activity = this.activity;
        Boolean success = (Boolean) bl;
        // A null Boolean would throw NullPointerException when unboxed here.
        if (success) {
            Intent intent = new Intent(MainApplication.context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else if (!activity.viewModel.isQuickLogin()) {
            activity.showNormalLogin();
        }
        // 关闭一键登录页面
        PhoneNumberAuthHelper authHelper = activity.viewModel.authHelper;
        // Reached after both branches, so the one-key page is closed whether login succeeded or
        // not; a null helper is skipped.
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
    }
}

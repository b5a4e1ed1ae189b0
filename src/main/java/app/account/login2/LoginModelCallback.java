/*
 * Finishes the password login for the login activity. On success it hides the loading indicator
 * and opens the main screen. On failure it hides the indicator and toasts the cloud's message.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.content.Intent;
import android.widget.Toast;

import app.callback.BaseCallback;

/**
 * Password login result: success opens home in a new task, a failure shows the cloud's message.
 */
public class LoginModelCallback extends BaseCallback<String> {

    public final Akeeta_LoginActivity activity;

    public LoginModelCallback(Akeeta_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String accessToken) {
        activity.hideLoading();
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the existing task first, so the login screen is
        // finished and Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // Both outcomes hide the loading first, so the screen is usable again whether or not login
        // worked.
        activity.hideLoading();
        ToastUtil.showMessageToast(message, Toast.LENGTH_SHORT);
    }
}

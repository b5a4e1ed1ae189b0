package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.widget.Toast;

import app.callback.BaseCallback;

/**
 * Result of the account deletion. Once the cloud has deleted it, the user is logged out and sent
 * to the login screen; a failure shows the cloud's message and keeps the screen open.
 */
public class UnregisterCallback extends BaseCallback<Object> {
    public final Akeeta_UnregisterActivity activity;

    @Override
    public void onSuccess(Object data) {
        activity.viewModel.doLogout(activity);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ToastUtil.showMessageToast(errorMessage, Toast.LENGTH_SHORT);
    }

    public UnregisterCallback(Akeeta_UnregisterActivity activity) {
        this.activity = activity;
    }
}

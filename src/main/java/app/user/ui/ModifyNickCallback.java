/*
 * Turns the outcome of a nickname change into UI actions. On success it returns RESULT_OK and
 * closes the modify-nick screen. On an error or failure it shows the message in a short toast and
 * leaves the screen open.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_ModifyNickActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.app.Activity;
import android.widget.Toast;

import app.callback.BaseCallback;

import com.dorrovo.argracesdk.ArgUser;

public class ModifyNickCallback extends BaseCallback<ArgUser> {
    public final Akeeta_ModifyNickActivity activity;

    @Override
    public void onSuccess(ArgUser data) {
        // RESULT_OK is set before finish, so it reaches the screen that started this one for a
        // result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(Throwable error) {
        ToastUtil.showMessageToast(error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Only the message is shown; the error code is ignored.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        ToastUtil.showMessageToast(errorMessage, Toast.LENGTH_SHORT);
    }

    public ModifyNickCallback(Akeeta_ModifyNickActivity activity) {
        this.activity = activity;
    }

}

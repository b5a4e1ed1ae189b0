/*
 * Handles the login started after registration. It shows loading when the request starts and hides
 * it on either outcome. On failure it picks a toast by error code. On success it posts a
 * LoginStatusChangeEvent on the default EventBus and starts MainActivity from the register
 * activity.
 */
package app.account.register.callback;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.event.LoginStatusChangeEvent;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;
import app.ui.util.AppDataUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class LoginSuccessCallback extends BaseCallback {
    public final Akeeta_RegisterActivity activity;

    public LoginSuccessCallback(Akeeta_RegisterActivity akeeta_RegisterActivity) {
        this.activity = akeeta_RegisterActivity;
    }

    @Override // app.core.common.callback.BaseCallback
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onFailure(int i, String str) {
        this.activity.hideLoading();
        // Network loss gets a fixed message with no server text.
        if (i == ArgHTTPError.ErrorType.NETWORK_UNAVAILABLE.getErrorCode()) {
            ToastUtil.showResToast(R.string.network_unavailable);
        } else if (i == ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode() || i == ArgHTTPError.ErrorType.PASSWORD_ERROR.getErrorCode()) {
            ToastUtil.showMessageToast(AppDataUtils.getErrorMessage(this.activity.getApplicationContext(), i, R.string.account_or_password_error), 0);
        } else {
            // Any other code uses the general login-failed resource, passed to
            // AppDataUtils.getErrorMessage with the code.
            ToastUtil.showMessageToast(AppDataUtils.getErrorMessage(this.activity.getApplicationContext(), i, R.string.login_failed), 0);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String token = (String) obj;
        this.activity.hideLoading();
        Akeeta_RegisterActivity akeeta_RegisterActivity = this.activity;
        Objects.requireNonNull(akeeta_RegisterActivity);
        // The event is posted before MainActivity starts, so subscribers see the change when the
        // new screen opens.
        EventBus.getDefault().post(new LoginStatusChangeEvent(0));
        MainActivity.start(akeeta_RegisterActivity);
    }
}

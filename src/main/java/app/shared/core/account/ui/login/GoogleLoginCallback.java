/*
 * Reports a Google sign-in only through the login view model: success posts true to
 * privacyChanged, and failure shows the cloud's message in a short toast and posts false.
 */
package app.shared.core.account.ui.login;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginViewModel;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.widget.Toast;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.login.ArgAuthorization;

/**
 * The cloud's answer to a Google sign-in, posted to the screen (privacyChanged: true opens home).
 */
public class GoogleLoginCallback implements ResultCallback<ArgAuthorization> {

    public final Akeeta_LoginViewModel viewModel;

    public GoogleLoginCallback(Akeeta_LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ArgAuthorization data) {
        // The authorization data itself is not used here.
        viewModel.privacyChanged.postValue(true);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.showMessageToast(msg, Toast.LENGTH_SHORT);
        // postValue can be called from any thread; observers get the value on the main thread.
        viewModel.privacyChanged.postValue(false);
    }
}

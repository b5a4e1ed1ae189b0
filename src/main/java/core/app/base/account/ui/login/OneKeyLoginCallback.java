/*
 * Turns a one-key login result into the view model's oneKeyLoading value: true on success; on
 * failure it shows the message as a short toast, then sets false.
 */
package core.app.base.account.ui.login;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginViewModel;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.widget.Toast;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.login.ArgAuthorization;

/**
 * The cloud's answer to a one-key login, posted to the screen (oneKeyLoading: true opens home).
 */
public class OneKeyLoginCallback implements ResultCallback<ArgAuthorization> {

    public final Akeeta_LoginViewModel viewModel;

    public OneKeyLoginCallback(Akeeta_LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ArgAuthorization data) {
        // postValue rather than setValue, so the result may arrive on any thread.
        viewModel.oneKeyLoading.postValue(true);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.showMessageToast(msg, Toast.LENGTH_SHORT);
        viewModel.oneKeyLoading.postValue(false);
    }
}

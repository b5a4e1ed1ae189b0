/*
 * Reacts to the create-house request started from the new-family screen. Loading is hidden on
 * every outcome; success shows a toast and closes the screen with RESULT_OK, while failures and
 * errors show a hint toast instead.
 */
package app.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.family.Akeeta_NewFamilyActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.app.Activity;

import app.callback.LoadingResultCallback;

public class NewFamilyCallback2 extends LoadingResultCallback {
    public final Akeeta_NewFamilyActivity activity;

    public NewFamilyCallback2(Akeeta_NewFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel actionResult = (Akeeta_ActionResultModel) data;
        activity.hideLoading();
        ToastUtil.showResToast(R.string.house_create_success);
        // The result is set before finish so that the screen which launched this one receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }

    @Override
    public void onFailure(int code, String msg) {
        activity.hideLoading();
        // Code 16027 is the only code with its own message, the house limit; every other code
        // shares the generic failure text with onError.
        if (code == 16027){
            ToastUtil.showIconToast(ToastUtil.ToastType.HINT,activity.getString(R.string.house_over_max_limit));
        }else {
            ToastUtil.showIconToast(ToastUtil.ToastType.HINT, activity.getString(R.string.house_create_failure));
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtil.showIconToast(ToastUtil.ToastType.HINT,activity.getString(R.string.house_create_failure));
    }
}

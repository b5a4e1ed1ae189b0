/*
 * Handles the leave-family result on the settings screen. Loading appears at start and is hidden
 * on success, failure and error alike, and both failure paths show the same operation-failed
 * toast. Success shows a success toast, closes the leave popup and finishes the screen with
 * RESULT_OK.
 */
package app.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.app.Activity;

import app.callback.LoadingResultCallback;
import app.ui.dialog.DimmingPopupWindow;

public class FamilySettingsLeaveCallback extends LoadingResultCallback {
    public final Akeeta_FamilySettingsActivity activity;

    public FamilySettingsLeaveCallback(Akeeta_FamilySettingsActivity akeeta_FamilySettingsActivity) {
        this.activity = akeeta_FamilySettingsActivity;
    }

    /**
     * A thrown error and a server failure are handled the same way, so the user sees one message
     * for either.
     */
    @Override // app.callback.LoadingResultCallback
    public void onError(Throwable th) {
        this.activity.hideLoading();
        ToastUtil.showResToast(R.string.operation_failed);
    }

    @Override // app.callback.LoadingResultCallback
    public void onFailure(int i, String str) {
        this.activity.hideLoading();
        ToastUtil.showResToast(R.string.operation_failed);
    }

    @Override // app.callback.LoadingResultCallback
    public void onStart() {
        this.activity.showLoading();
    }

    @Override // app.callback.LoadingResultCallback
    public void onSuccess(Object obj) {
        Akeeta_ActionResultModel akeeta_ActionResultModel = (Akeeta_ActionResultModel) obj;
        this.activity.hideLoading();
        ToastUtil.showResToast(R.string.operation_success);
        // The leave popup may be null. It is dismissed before finish so the window
        // does not outlive the activity.
        DimmingPopupWindow dimmingPopupWindow = this.activity.leavePopup;
        if (dimmingPopupWindow != null) {
            dimmingPopupWindow.dismiss();
        }
        // setResult comes before finish so that the caller receives RESULT_OK as this screen
        // closes.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}

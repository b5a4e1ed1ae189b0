/*
 * Turns one ResponseModel from the invited member screen into UI: the loading hooks show and hide
 * the activity's spinner, a failure shows a toast chosen by status code, and a success shows a
 * success toast, posts a MemberChangeEvent and closes the screen.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_InvitedMemberActivity;
import ai.solvovex.remotecontrol.event.MemberChangeEvent;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;

/**
 * Simple BaseCallback implementation.
 */
public class InviteMemberCallback extends BaseCallback {
    public final Akeeta_InvitedMemberActivity activity;

    public InviteMemberCallback(Akeeta_InvitedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // 16032 and 1004 are server codes with their own hint texts
        if (statusCode == 16032) {
            ToastUtil.showIconToast(ToastUtil.ToastType.HINT, activity.getString(R.string.ar_invited));
        } else if (statusCode == 1004) {
            ToastUtil.showIconToast(ToastUtil.ToastType.HINT, activity.getString(R.string.ar_not_invited));
        } else {
            // Any status other than the two above, including zero or negative codes, falls to this
            // failure toast.
            ToastUtil.showIconToast(ToastUtil.ToastType.FAIL, activity.getString(R.string.ar_delete_fail));
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The cast requires the success payload to be an Akeeta_ActionResultModel; anything else
        // throws ClassCastException.
        Akeeta_ActionResultModel dataModel = (Akeeta_ActionResultModel) data;
        ToastUtil.showIconToast(ToastUtil.ToastType.SUCCESS, activity.getString(R.string.ar_delete_success));
        // The event goes to the default EventBus before finish, so subscribers learn of the change
        // even though this screen is closing.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MemberChangeEvent());
        activity.finish();
    }
}

package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.ProgressListener;
import app.core.base.family.AppState;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;

/**
 * Listener for the remote-control info request from family settings. Only success, failure and
 * error change the UI; progress and complete do nothing.
 */
public class FamilyInfoCallback extends ProgressListener {
    public final Akeeta_FamilySettingsActivity activity;

    public FamilyInfoCallback(Akeeta_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void onProgress(int process, long current, long total) {
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes success data is always an ArgRemoteControlInfo; any other type throws
        // ClassCastException.
        ArgRemoteControlInfo remoteControlInfo = (ArgRemoteControlInfo) data;
        activity.binding.clFamilyRoomsRoot.setEnabled(true);
        activity.hideLoading();
        // AppState enters manage mode with the family id and MAC before the room-manage page is
        // opened.
        AppState.getInstance().manageMode = true;
        AppState.getInstance().manageHouseId = activity.familyID;
        AppState.getInstance().manageMac = remoteControlInfo.getMac();

        activity.familyNameChanged = true;

        LogUtils.d("get remote control info success");
        activity.reactNativeManager.openRemoteControlPage("roomManage");
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.binding.clFamilyRoomsRoot.setEnabled(true);
        ToastUtil.showMessageToast("获取家庭信息失败", 0);
        activity.hideLoading();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        activity.binding.clFamilyRoomsRoot.setEnabled(true);
        ToastUtil.showMessageToast("获取家庭信息失败", 0);
        activity.hideLoading();
    }
}

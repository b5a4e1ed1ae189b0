package app.device.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;
import app.ui.util.AppDataUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the delete result: loading while it runs; on success the home reloads its rooms
 * ("delete") and the detail closes; a failure shows a toast.
 */
public class DeleteResponseCallback extends BaseCallback {

    public final Akeeta_DeviceDetailActivity activity;

    public DeleteResponseCallback(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading() {
        activity.showLoading(false);
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(Object data) {
        EventBus.getDefault().post(new DeviceInfoUpdateEvent(activity.roomId, 0L, "delete"));
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.showMessageToast(AppDataUtils.getErrorMessage(activity, code, R.string.delete_device_failed), 0);
    }
}

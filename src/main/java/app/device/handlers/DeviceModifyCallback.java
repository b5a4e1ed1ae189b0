/*
 * Applies each state of a device modify response to the modify activity. It shows a loading
 * indicator while the request runs, posts events and closes on success, and shows a toast on
 * failure.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyActivity;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import app.callback.BaseCallback;
import app.ui.util.AppDataUtils;

import org.greenrobot.eventbus.EventBus;

public class DeviceModifyCallback extends BaseCallback {

    public final Akeeta_DeviceModifyActivity activity;

    public DeviceModifyCallback(Akeeta_DeviceModifyActivity activity) {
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
    public void onSuccess(Object param) {
        DeviceUpdateEvent event = (DeviceUpdateEvent) param;
        // The update event goes out first, then a general device info update event, and the
        // activity closes only after both are posted.
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new DeviceInfoUpdateEvent(0, 0L, "modify"));
        activity.finish();
    }

    @Override
    public void onFailure(int code, String error) {
        // Code -1 carries a message that is shown as it is. Any other code is looked up through
        // AppDataUtils, together with the modify_failed string resource.
        if (code == -1) {
            ToastUtil.showMessageToast(error, 0);
        } else {
            ToastUtil.showMessageToast(AppDataUtils.getErrorMessage(activity.getApplicationContext(), code, R.string.modify_failed), 0);
        }
    }
}

/*
 * Handles the bottom button of the connect-progress activity, after either a failure or a success.
 * With wifiFailed set it posts a pop-to-Wi-Fi event and finishes. Otherwise it closes the whole
 * stack, opens the room-selection route for a finished device, posts a device-info update tagged
 * "add", and finishes.
 */
package app.device.gatewayconfig;

import org.greenrobot.eventbus.EventBus;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.PopStackEvent;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;

import android.view.View;

import product.device.model.DeviceSelection;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

public final class ConnectDoneClickListener implements View.OnClickListener {
    public final Akeeta_DeviceConnectProgressActivity activity;

    public ConnectDoneClickListener(Akeeta_DeviceConnectProgressActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Akeeta_DeviceConnectProgressActivity activity2 = this.activity;
        // ConnectStateObserver sets wifiFailed on status 3 and clears it when step 2 is done, so
        // this branch sends the user back to the Wi-Fi step.
        if (activity2.wifiFailed) {
            EventBus.getDefault().post(PopStackEvent.popToWifi());
            activity2.finish();
            return;
        }
        DeviceSelection deviceSelection = activity2.viewModel.resultLiveData.getValue();
        // closeAll is posted even when no device is available, so the flow ends either way; the
        // room screen opens only if the latest selection is done and holds a device.
        EventBus.getDefault().post(PopStackEvent.closeAll());
        if (deviceSelection != null && deviceSelection.isDone()) {
            ArgDevice device = deviceSelection.device;
            if (device != null) {
                ARouter.getInstance().build("/device/selectRoom").withString("deviceId", device.getDeviceId()).withString("picUrl", device.getImage()).withString("name", device.getName()).withInt("meshPrimaryAddress", device.getMeshPrimaryAddress()).navigation();
            }
        }
        EventBus.getDefault().post(new DeviceInfoUpdateEvent(activity2.deviceId, 0L, "add"));
        activity2.finish();
    }
}

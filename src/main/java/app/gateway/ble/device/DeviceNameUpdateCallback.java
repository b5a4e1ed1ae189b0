/*
 * After a device rename succeeds, updates the alias shown for that device, announces the change on
 * the EventBus and posts the action result. A failure only posts the code and message to
 * actionResultLiveData.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

import org.greenrobot.eventbus.EventBus;

public class DeviceNameUpdateCallback implements ResultCallback {
    public DeviceNameUpdateCallback(Akeeta_BleDeviceViewModel root,
                                    ArgDeviceInfo device,
                                    String deviceName) {
        this.root = root;
        this.device = device;
        this.deviceName = deviceName;
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel actionResult = (Akeeta_ActionResultModel) data;
        // The device is found by id in argDeviceInfos, and the alias is written to allDevices at
        // the same index, so both lists must be kept in the same order. If nothing matches, no
        // alias changes, but the event and success are still posted.
        for (int i = 0; i < root.argDeviceInfos.size(); i++) {
            if(root.argDeviceInfos.get(i).getId() == device.getId()){
                root.allDevices.get(i).alias = deviceName;
                break;
            }
        }
        EventBus.getDefault().post(new DeviceInfoUpdateEvent(device.getRoomId(), device.getId(), "modify"));
        root.actionResultLiveData.postValue(ResponseModel.ofSuccess(actionResult));
    }

    @Override
    public void onFailure(int code, String msg) {
        root.actionResultLiveData.postValue(ResponseModel.ofFailure(code, msg));
    }

    public final Akeeta_BleDeviceViewModel root;
    public final ArgDeviceInfo device;
    public final String deviceName;
}

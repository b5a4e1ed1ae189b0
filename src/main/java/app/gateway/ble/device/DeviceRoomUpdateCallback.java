/*
 * Applies a successful room change for one device. The server-side info and the matching selected
 * device both take the new room, an update event is broadcast, and the position and item given at
 * construction are echoed back through pairResultLiveData so the screen can refresh that entry.
 * Failures post the code and message to the same LiveData.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.text.TextUtils;
import android.util.Pair;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

import org.greenrobot.eventbus.EventBus;

public class DeviceRoomUpdateCallback implements ResultCallback {
    public DeviceRoomUpdateCallback(Akeeta_BleDeviceViewModel root, ArgDeviceInfo deviceInfo,
                                    int roomId, int position, int item) {
        this.root = root;
        this.deviceInfo = deviceInfo;
        this.roomId = roomId;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onSuccess(Object data) {
        Akeeta_ActionResultModel actionResult = (Akeeta_ActionResultModel) data;
        deviceInfo.setRoomId(roomId);
        // Selected devices are matched by MAC, and only the first match is updated. If none
        // matches, the event and result are still posted.
        for (BleDeviceModel device : root.selectedDevices) {
            if (TextUtils.equals(device.device.getMac(), deviceInfo.getMac())) {
                device.selectRoom(roomId);
                break;
            }
        }

        EventBus.getDefault().post(new DeviceInfoUpdateEvent(roomId, deviceInfo.getId(), "modify"));

        root.pairResultLiveData.postValue(ResponseModel.ofSuccess(Pair.create(position, item)));
    }

    @Override
    public void onFailure(int code, String msg) {
        root.pairResultLiveData.postValue(ResponseModel.ofFailure(code, msg));
    }

    public final Akeeta_BleDeviceViewModel root;
    public final ArgDeviceInfo deviceInfo;
    public final int roomId;
    public final int position;
    /**
     * position and item are used only to be returned on success.
     */
    public final int item;
}

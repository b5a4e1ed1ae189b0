/*
 * After a room is created, adds it to every device's room list, broadcasts a room-add event and
 * posts TRUE to boolResultLiveData. A failure posts the code and message there instead.
 */
package app.gateway.ble.device;

import ai.solvovex.remotecontrol.event.RoomInfoUpdateEvent;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import org.greenrobot.eventbus.EventBus;

public class RoomAddCallback implements ResultCallback {
    public RoomAddCallback(Akeeta_BleDeviceViewModel root) {
        this.root = root;
    }

    @Override
    public void onSuccess(Object data) {
        ArgRoomInfo roomInfo = (ArgRoomInfo) data;
        // Each device gets its own ArgRoomInfo copy with the new id and name, so rooms [A, B, X]
        // become [A, B, new, X]. Every list must already hold at least one entry, because on an
        // empty list add(-1, …) throws IndexOutOfBoundsException.
        for (BleDeviceModel deviceModel : root.allDevices) {
            ArgRoomInfo addAfter = new ArgRoomInfo();
            addAfter.setRoomId(roomInfo.getRoomId());
            addAfter.setName(roomInfo.getName());
            // insert before the last entry of the device's room list
            deviceModel.rooms.add(deviceModel.rooms.size() - 1, addAfter);
        }

        EventBus.getDefault().post(new RoomInfoUpdateEvent(roomInfo.getRoomId(), "add"));

        root.boolResultLiveData.postValue(ResponseModel.ofSuccess(Boolean.TRUE));
    }

    @Override
    public void onFailure(int code, String msg) {
        root.boolResultLiveData.postValue(ResponseModel.ofFailure(code, msg));
    }

    public final Akeeta_BleDeviceViewModel root;
}

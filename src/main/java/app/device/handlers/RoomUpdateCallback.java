/*
 * Reports the outcome of a room update request through the modify view model's updateResult. A
 * success carries a room update event built from the room id and name given at construction.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceModifyViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import app.core.base.callback.ResultCallback;

public class RoomUpdateCallback implements ResultCallback {

    public final Akeeta_DeviceModifyViewModel viewModel;
    public final int roomId;
    public final String roomName;

    public RoomUpdateCallback(Akeeta_DeviceModifyViewModel viewModel, int roomId, String roomName) {
        this.viewModel = viewModel;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    @Override
    public void onSuccess(Object param) {
        Akeeta_ActionResultModel data = (Akeeta_ActionResultModel) param;
        // The response data is not used. The event is built from the stored roomId and roomName,
        // so, for example, a callback made with 5 reports room 5 with the name it was given.
        viewModel.updateResult.postValue(ResponseModel.ofSuccess(DeviceUpdateEvent.updateRoom(roomId, roomName)));
    }

    @Override
    public void onFailure(int code, String error) {
        viewModel.updateResult.postValue(ResponseModel.ofFailure(code, error));
    }
}

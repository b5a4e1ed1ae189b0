/*
 * On subscription, walks AppState.roomList and saves every device of each room whose id equals
 * roomId to state.dataStore under the current house id, then completes without emitting an item.
 */
package app.remote.control.data;

import app.core.base.family.AppState;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * Stores the devices of one room as AppState holds them now, so that their states outlast a
 * restart; emits nothing.
 */
public class RoomDeviceSyncSource implements ObservableOnSubscribe<Object> {

    public final AppState state;
    public final int roomId;

    public RoomDeviceSyncSource(AppState state, int roomId) {
        this.state = state;
        this.roomId = roomId;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        List<ArgRoomInfo> rooms = state.roomList;
        // A null room list is not an error: the source completes and nothing is saved.
        if (rooms != null) {
            for (ArgRoomInfo room : rooms) {
                // Rooms with a null device list are skipped, and every matching room is handled,
                // not only the first.
                if (room.getRoomId() == roomId && room.getUserDeviceVoList() != null) {
                    for (ArgDeviceInfo device : room.getUserDeviceVoList()) {
                        state.dataStore.saveDevice(state.getCurrentHouseId(), device);
                    }
                }
            }
        }
        // This line is reached only when no save throws; Observable.create turns an exception from
        // subscribe into onError instead.
        emitter.onComplete();
    }
}

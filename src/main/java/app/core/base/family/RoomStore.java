package app.core.base.family;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.google.gson.Gson;

/**
 * AppState's store of the states the app set on rooms and devices: each one's JSON in
 * SP_NAME_REMOTE_CONTROL_DATA, under ROOM_&lt;house&gt;_&lt;user&gt;_&lt;room id&gt; and
 * DEVICE_&lt;house&gt;_&lt;device id&gt;.
 */
public class RoomStore {

    private final AppState state;

    public RoomStore(AppState state) {
        this.state = state;
    }

    public void saveRoom(String houseId, long userId, ArgRoomInfo room) {
        state.remoteControlData.editor.putString(String.format("ROOM_%s_%d_%d", houseId, userId, room.getRoomId()),
                new Gson().toJson(room)).apply();
    }

    public void saveDevice(String houseId, ArgDeviceInfo device) {
        state.remoteControlData.editor.putString(String.format("DEVICE_%s_%d", houseId, device.getId()),
                new Gson().toJson(device)).apply();
    }
}

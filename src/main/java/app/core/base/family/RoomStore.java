package app.core.base.family;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * AppState's store of the states the app set on rooms and devices: each one's JSON in
 * SP_NAME_REMOTE_CONTROL_DATA, under ROOM_&lt;house&gt;_&lt;user&gt;_&lt;room id&gt; and
 * DEVICE_&lt;house&gt;_&lt;device id&gt;. The cloud does not hear of what goes out over Bluetooth,
 * so the rooms it lists get these states back.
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

    /**
     * Puts the stored states back on these rooms and their devices; a device keeps the online
     * state it was listed with.
     */
    public void restore(String houseId, long userId, List<ArgRoomInfo> rooms) {
        Gson gson = new Gson();
        for (ArgRoomInfo room : rooms) {
            String stored = state.remoteControlData.getString(String.format("ROOM_%s_%d_%d", houseId, userId, room.getRoomId()));
            if (stored != null) {
                room.setProperty(gson.fromJson(stored, ArgRoomInfo.class).getProperty());
            }
            List<ArgDeviceInfo> devices = room.getUserDeviceVoList();
            for (int i = 0; devices != null && i < devices.size(); i++) {
                stored = state.remoteControlData.getString(String.format("DEVICE_%s_%d", houseId, devices.get(i).getId()));
                if (stored != null) {
                    boolean online = devices.get(i).isOnline();
                    devices.get(i).setProperty(gson.fromJson(stored, ArgDeviceInfo.class).getProperty());
                    devices.get(i).updateOnlineState(online);
                }
            }
        }
    }
}

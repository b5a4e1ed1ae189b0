package app.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The Gson type of a room list, for copying the screen's rooms into each device.
 */
public class RoomListTypeToken extends TypeToken<List<ArgRoomInfo>> {
    public RoomListTypeToken(Akeeta_BleDeviceViewModel viewModel) {
    }
}

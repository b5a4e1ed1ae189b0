package app.core.base.family;

import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;

import android.text.TextUtils;

import app.prefs.PreferenceHelper;

import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's house state: the current house and the stores that keep it between starts.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    /** HOME_CONFIG: CURRENT_HOUSE_ID, CURRENT_IS_MASTER and the per-house UI state. */
    public PreferenceHelper homeConfig;

    /** SP_NAME_REMOTE_CONTROL_DATA: the remote-control data of the houses. */
    public PreferenceHelper remoteControlData;

    public ArgHouseInfo currentHouse;

    /** The signed-in user; logout clears it with the rooms. */
    public ArgUser currentUser;

    /** The current house's rooms with their devices, as last loaded. */
    public List<ArgRoomInfo> roomList;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** The current house's id, or null before a house is known. */
    public String getCurrentHouseId() {
        if (currentHouse == null || TextUtils.isEmpty(currentHouse.getHouseId())) {
            return null;
        }
        return currentHouse.getHouseId();
    }

    /** The house's BLE light strips, each with its room's name and whether it is connected now. */
    public ArrayList<BleDeviceInfo> getDevices() {
        ArrayList<BleDeviceInfo> devices = new ArrayList<>();
        if (roomList != null) {
            for (ArgRoomInfo room : roomList) {
                List<ArgDeviceInfo> roomDevices = room.getUserDeviceVoList();
                for (int i = 0; roomDevices != null && i < roomDevices.size(); i++) {
                    if (roomDevices.get(i).isBleLightStrip()) {
                        BleDeviceInfo device = new BleDeviceInfo(roomDevices.get(i));
                        device.setRoomName(room.getName());
                        device.setConnect(BleManager.getInstance().isConnected(device.getMac()));
                        devices.add(device);
                    }
                }
            }
        }
        return devices;
    }

    public ArrayList<BleDeviceInfo> getConnectedBleDevices() {
        ArrayList<BleDeviceInfo> connected = new ArrayList<>();
        for (BleDeviceInfo device : getDevices()) {
            if (device.isConnect()) {
                connected.add(device);
            }
        }
        return connected;
    }

    /** Whether the strip with this MAC belongs to the house. */
    public boolean hasDevice(String mac) {
        for (BleDeviceInfo device : getDevices()) {
            if (TextUtils.equals(device.getMac(), mac)) {
                return true;
            }
        }
        return false;
    }
}

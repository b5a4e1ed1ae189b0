/*
 * Extends the SDK device entity with a room name and a connection flag. The copy constructor takes
 * id, name, MAC, type, group address, house, room and device ids from an ArgDeviceInfo, but leaves
 * roomName null and isConnect false.
 */
package ai.solvovex.remotecontrol.ble.model;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public class BleDeviceInfo extends ArgDeviceInfo {
    private String roomName;
    private boolean isConnect;

    public String getRoomName() {
        return roomName;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public BleDeviceInfo(){

    }

    public BleDeviceInfo(ArgDeviceInfo info){
        this.setId(info.getId());
        this.setName(info.getName());
        this.setMac(info.getMac());

        this.setType(info.getType());
        this.setGroupAddr(info.getGroupAddr());
        this.setHouseId(info.getHouseId());
        this.setRoomId(info.getRoomId());

        this.setDeviceId(info.getDeviceId());
    }
}

/*
 * Holds a room's ID, name and device count; the count is whatever setDeviceCount last stored,
 * starting at 0, and is not derived from any list of devices.
 */
package ai.solvovex.remotecontrol.account.data.model;

public class Akeeta_SimpleRoomModel {
    private int deviceCount;
    private String roomID;
    private String roomName;

    public Akeeta_SimpleRoomModel() {
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Akeeta_SimpleRoomModel(String roomID, String roomName) {
        this.roomID = roomID;
        this.roomName = roomName;
    }
}

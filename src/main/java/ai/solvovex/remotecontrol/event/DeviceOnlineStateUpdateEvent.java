/*
 * Event signalling that a device's online state changed, identified by room id and string device
 * id, with an optional list position. The two-argument constructor leaves position at -1, so -1
 * means no position was supplied.
 */
package ai.solvovex.remotecontrol.event;

/**
 * describe: 设备在线状态变化
 */
public class DeviceOnlineStateUpdateEvent {
    private int roomId;
    private String deviceId;
    /**
     * Stays -1 unless the three-argument constructor or setPosition supplies an index.
     */
    private int position = -1;

    public DeviceOnlineStateUpdateEvent(int roomId, String deviceId) {
        this.roomId = roomId;
        this.deviceId = deviceId;
    }

    public DeviceOnlineStateUpdateEvent(int roomId, String deviceId, int position) {
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.position = position;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPosition() {
        return position;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}

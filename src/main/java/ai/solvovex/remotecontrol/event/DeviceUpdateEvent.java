/*
 * Device change event built through static factories that fill different fields: a name update, a
 * room move, a single removal or a batch removal. Only the two removal factories set type to
 * TYPE_MESSAGE_FROM_MESH; the others leave type at 0. Strings a factory does not set stay null.
 * roomId is -1 on every path except batch removal, where it stays 0.
 */
package ai.solvovex.remotecontrol.event;

/**
 * describe: device 更新事件
 */
public class DeviceUpdateEvent {
    public static final int TYPE_MESSAGE_FROM_MESH = 1;
    public int type;

    public String deviceName;
    public int roomId;
    public String roomName;

    public String[] deviceIds;

    public static DeviceUpdateEvent create() {
        // Produces an event with every field empty: null name, roomId -1 and null room name.
        return new DeviceUpdateEvent(null, -1, null);
    }


    public static DeviceUpdateEvent updateDeviceName(String deviceName) {
        return new DeviceUpdateEvent(deviceName, -1, null);
    }

    public static DeviceUpdateEvent updateRoom(int roomId, String roomName) {
        // The device name is the empty string here, not null as in the other factories.
        return new DeviceUpdateEvent("", roomId, roomName);
    }

    private DeviceUpdateEvent(String deviceName, int roomId, String roomName) {
        this.deviceName = deviceName;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public static DeviceUpdateEvent deviceBatchRemove(String[] deviceIds) {
        DeviceUpdateEvent event = new DeviceUpdateEvent(deviceIds);
        event.type = TYPE_MESSAGE_FROM_MESH;
        return event;
    }

    public static DeviceUpdateEvent deviceRemove(String deviceId) {
        // The removed id travels in deviceName, not in deviceIds, which stays null.
        DeviceUpdateEvent event = new DeviceUpdateEvent(deviceId, -1, null);
        event.type = TYPE_MESSAGE_FROM_MESH;
        return event;
    }

    public String[] getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String[] deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * This path leaves roomId at 0 rather than -1, and deviceName and roomName stay null.
     */
    private DeviceUpdateEvent(String[] deviceIds) {
        this.deviceIds = deviceIds;
    }
}

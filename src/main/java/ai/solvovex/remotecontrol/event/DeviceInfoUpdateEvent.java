/*
 * Event describing an action on one device in a room. The room, device id and action are set at
 * construction, while property stays null unless setProperty is called.
 */
package ai.solvovex.remotecontrol.event;

public class DeviceInfoUpdateEvent {
    // device id
    private long deviceId;
    // room id
    private int roomId;
    // property
    private String property;
    // action
    private String action;

    /**
     * The argument order is roomId before deviceId, which differs from the field order.
     */
    public DeviceInfoUpdateEvent(int roomId, long deviceId, String action) {
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getProperty() {
        return property;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}

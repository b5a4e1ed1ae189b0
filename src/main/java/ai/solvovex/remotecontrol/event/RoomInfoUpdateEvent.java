/*
 * Event for an action on a room. The room id and action are fixed at construction, and property is
 * null until it is set. property is also public, so it can be written directly or through
 * setProperty.
 */
package ai.solvovex.remotecontrol.event;

public class RoomInfoUpdateEvent {
    private int roomId;
    private String action;
    public String property;

    public RoomInfoUpdateEvent(int roomId, String action) {
        this.roomId = roomId;
        this.action = action;
    }

    public String getAction() {
        return action;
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

/*
 * Carries one room id, fixed at construction with no setter.
 */
package ai.solvovex.remotecontrol.event;

public class RoomSwitchUIUpdateEvent {
    private int roomId;

    public RoomSwitchUIUpdateEvent(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }
}

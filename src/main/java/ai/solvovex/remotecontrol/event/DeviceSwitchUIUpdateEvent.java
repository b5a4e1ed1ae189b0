/*
 * Carries only the target room id, fixed at construction with no setter.
 */
package ai.solvovex.remotecontrol.event;

/**
 * describe:用户需要更新UI 设备切换到新的房间的时候更新
 */
public class DeviceSwitchUIUpdateEvent {
    private int roomId;

    public DeviceSwitchUIUpdateEvent(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }
}

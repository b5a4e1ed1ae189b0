package ai.solvovex.remotecontrol.event;

/**
 * describe:更新device list 的刷新
 */
public class DeviceListUpdateEvent {
}

package com.dorrovo.argracesdk.device.entity.timer;

/**
 * A timer a caller asks a device to keep; sent as JSON with the device's id.
 */
public class ArgSchedule {

    private String deviceId;

    private String type;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }
}

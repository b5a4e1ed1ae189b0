package com.dorrovo.argracesdk.device.entity;

/**
 * A device found by a gateway that can be connected to the cloud.
 */
public class ArgRegistrationCandidate {

    private String deviceId;
    private String mac;
    private String productKey;
    private String version;

    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getVersion() {
        return version;
    }
}

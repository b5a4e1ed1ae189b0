package com.dorrovo.argracesdk.device.entity.upgrade;

/**
 * A device firmware's installed and newest version, per firmware type (check_upgrade_list).
 */
public class ArgDeviceVersion {

    private String currFullVersion;

    private String firmwareType;

    private String newFirmwareVersion;

    public String getCurrFullVersion() {
        return currFullVersion;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public String getNewFirmwareVersion() {
        return newFirmwareVersion;
    }
}

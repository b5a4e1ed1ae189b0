package com.dorrovo.argracesdk.device.entity;

/**
 * A sub-device of a gateway device: its own placeholder id and its parent's.
 */
public class ArgSubDevice {

    private String placeHolderId;

    private String parentHolderId;

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public String getParentHolderId() {
        return parentHolderId;
    }
}

package com.dorrovo.argracesdk.family.entity;

/**
 * The remote control registered for this phone in a house: its address.
 */
public class ArgRemoteControlInfo {

    private String mac;

    public String getMac() {
        return mac;
    }
}

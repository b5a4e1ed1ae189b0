/*
 * Pairs a netKey and an appKey as Strings with plain accessors; neither is checked for format or
 * length, and both start null.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgMeshKeys {
    private String netKey;
    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }


}

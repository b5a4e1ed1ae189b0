package com.dorrovo.argracesdk.family.entity;

/**
 * The newest app release: its version code, whether it is forced (1) and the APK's URL.
 */
public class ArgUpdateModel {

    private int versionCode;

    private int forceUpgrade;

    private String fileUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}

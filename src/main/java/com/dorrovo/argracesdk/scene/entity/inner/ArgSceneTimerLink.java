/*
 * Holds one timer linkage of a scene as seven String fields with direct getters and setters. It
 * has the fields of TimerSceneLinkage except enable, plus action and Key. It is a standalone class
 * rather than a subclass, so values move between the two only by copying each field.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 场景中联动设备的定时联动
 */
public class ArgSceneTimerLink {

    private String action;

    private String deviceKey;

    private String fixedTime;

    private String groupId;

    /**
     * Capital-K field behind getKey/setKey, spelled differently from the accessor property key.
     */
    private String Key;

    private String linkType;

    private String week;

    public String getAction() {
        return action;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getFixedTime() {
        return fixedTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getKey() {
        return Key;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getWeek() {
        return week;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setFixedTime(String fixedTime) {
        this.fixedTime = fixedTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

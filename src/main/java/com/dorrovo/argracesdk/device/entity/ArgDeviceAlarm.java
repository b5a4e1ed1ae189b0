/*
 * A write-only holder for one alarm: it is filled through setters and has no getters.
 */
package com.dorrovo.argracesdk.device.entity;

/**
 * An alarm a device raised, as the push channel delivers it.
 */
public class ArgDeviceAlarm {

    private String houseName;

    private String alarmMsg;

    private String subType;

    /**
     * time is kept as the text delivered, with no parsing or time zone.
     */
    private String time;

    private String title;

    /**
     * type and subType are free strings; nothing here restricts their values.
     */
    private String type;

    private String roomName;

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setAlarmMsg(String alarmMsg) {
        this.alarmMsg = alarmMsg;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}

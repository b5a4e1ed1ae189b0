/*
 * Holds one linked device from a scene list as eighteen String fields with direct accessors and no
 * checks. Its fields match ArgSceneDetaillink, except that the data field is named dataJsons and
 * there is no fixedTime or week. A copy between the two must map dataJsons to dataJson and either
 * drop the timing fields or fill them.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 场景列表中联动设备的信息
 */
public class ArgSceneDeviceLink {

    private String action;

    private String alarm;

    /**
     * Spelled dataJsons, with an s, in both the field and its accessors, so a mapper that matches
     * by name and is given dataJson leaves this field null.
     */
    private String dataJsons;

    private String dataType;

    private String deviceId;

    private String deviceKey;

    private String deviceName;

    private String function;

    private String groupId;

    private String img;

    /**
     * Capital-K field behind getKey/setKey, so mapping by field and mapping by accessor see
     * different spellings.
     */
    private String Key;

    /**
     * linkType and groupId are kept as text, and nothing in this class chooses behaviour from
     * linkType.
     */
    private String linkType;

    private String placeHolderId;

    private String productKey;

    private String roomId;

    private String roomName;

    /**
     * startTime and stopTime are plain Strings with no parsing or order check, and this class has
     * no week or fixedTime to go with them.
     */
    private String startTime;

    private String stopTime;

    public String getAction() {
        return action;
    }

    public String getAlarm() {
        return alarm;
    }

    public String getDataJsons() {
        return dataJsons;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFunction() {
        return function;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return Key;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setDataJsons(String dataJsons) {
        this.dataJsons = dataJsons;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}

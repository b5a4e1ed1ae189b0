/*
 * Holds one linkage entry of a scene detail as twenty String fields with direct accessors. The
 * fields cover the linkage itself (group, type, action), the linked device (id, key, name, product
 * key, image, room), its function and value data, and its timing. It is the element type of the
 * list in ArgSceneDataDetail. Its fields are those of DeviceSceneLinkage in ArgSceneDataPoint,
 * minus enable, plus Key and roomId. It extends neither class, so values move between them only by
 * copying each field.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 详情中联动的关系
 */
public class ArgSceneDetaillink {
    //联动的操作
    private String action;
    //设备的报警
    private String alarm;
    //设备的值的数据
    private String dataJson;
    //设备的值的类型
    private String dataType;
    //场景中联动设备的id
    private String deviceId;
    //场景中联动设备的DeviceKey
    private String deviceKey;
    //场景中联动设备的名称
    private String deviceName;
    //场景中联动设备的定时任务
    private String fixedTime;
    //场景中联动设备的当前的功能
    private String function;
    //组id
    private String groupId;
    //场景中联动设备的图标
    private String img;
    //联动的类型
    private String linkType;
    //key值
    private String Key;
    //占位设备的id
    private String placeHolderId;
    //联动设备的产品key
    private String productKey;
    //场景中联动设备的房间id
    private String roomId;
    //场景中联动设备的房间名称
    private String roomName;
    //定时开始的时间
    private String startTime;
    //定时结束的时间
    private String stopTime;
    //场景中联动设备的定时任务的周期
    private String week;

    public String getAction() {
        return action;
    }

    public String getAlarm() {
        return alarm;
    }

    /**
     * dataJson is raw text and dataType is a separate String; no code here parses one or checks it
     * against the other.
     */
    public String getDataJson() {
        return dataJson;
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

    public String getFixedTime() {
        return fixedTime;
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

    /**
     * The field is spelled Key with a capital K behind getKey/setKey, so mapping by field sees Key
     * while mapping by accessor sees key. Keep both in mind before renaming either.
     */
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

    /**
     * roomId and roomName are set separately and nothing keeps them in step.
     */
    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * startTime and stopTime are independent Strings; nothing here checks their format or their
     * order, and fixedTime and week sit beside them, also unchecked.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getWeek() {
        return week;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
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

    public void setFixedTime(String fixedTime) {
        this.fixedTime = fixedTime;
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

    public void setWeek(String week) {
        this.week = week;
    }
}

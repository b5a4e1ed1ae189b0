/*
 * Carries the details of one scene action as plain String fields: the target device (name, key,
 * id, product key, image), the room, the function, a key/value pair, and a data type with its JSON
 * payload. Every accessor reads or writes one field directly with no parsing or checks, so
 * dataJson stays raw text and unset fields stay null.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 场景操作的信息
 */
public class ArgSceneActionInfo {

    private String img;

    private String deviceName;

    private String deviceKey;

    private String productKey;

    private String roomName;

    private String function;

    /**
     * Key, Value and DeviceId start with a capital letter while their accessors are getKey,
     * getValue and getDeviceId. Mapping by field and mapping by accessor therefore see different
     * spellings, and renaming either side changes what a mapper matches.
     */
    private String Key;

    private String Value;

    private String DeviceId;

    private String roomId;

    private String placeHolderId;

    private String dataType;

    /**
     * Stored as a String; nothing here parses or validates it, and no check ties it to dataType.
     */
    private String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}

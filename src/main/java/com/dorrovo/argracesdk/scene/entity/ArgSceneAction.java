/*
 * One scene action: which device and property to set, the value to set it to, and display data
 * such as device name, image and room. Gson annotations map the JSON keys, some capitalized, onto
 * differently named fields. Only getters and setters follow.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.google.gson.annotations.SerializedName;

public class ArgSceneAction {
    /**
     * Gson matches keys case-sensitively, so only "DeviceId" with a capital D fills placeHolderId;
     * a lowercase "deviceId" would leave it null.
     */
    @SerializedName("DeviceId")
    private String placeHolderId;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("img")
    private String deviceImage;
    @SerializedName("productKey")
    private String productKey;
    /**
     * "Key" carries the property name and "Value" below carries the single value to apply.
     * "dataJson" fills propertyValues, a separate string of possible values that must not be
     * confused with propertyValue.
     */
    @SerializedName("Key")
    private String propertyName;
    /**
     * Uses the same mappings as ArgDeviceChildProperty: "function" fills the label and "dataType"
     * fills propertyType.
     */
    @SerializedName("function")
    private String propertyNameLabel;
    @SerializedName("dataType")
    private String propertyType;
    @SerializedName("Value")
    private String propertyValue;
    @SerializedName("dataJson")
    private String propertyValues;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomName")
    private String roomName;

    public String getDeviceImage() {
        return deviceImage;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyNameLabel() {
        return propertyNameLabel;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getPropertyValues() {
        return propertyValues;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNameLabel(String propertyNameLabel) {
        this.propertyNameLabel = propertyNameLabel;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setPropertyValues(String propertyValues) {
        this.propertyValues = propertyValues;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}

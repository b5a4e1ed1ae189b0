/*
 * Result of running a scene for one device. It holds the device id, mesh, name and icon, the
 * property key and value with a description, and a result string. There are only getters and
 * setters, with no annotations.
 */
package com.dorrovo.argracesdk.scene.entity;

public class ArgSceneResult {
    /**
     * These fields start with capitals, unlike the other entities here, so binding by field name
     * expects keys such as DeviceId and Key.
     */
    private String DeviceId;
    private String DeviceMesh;
    private String DeviceName;
    private String Icon;
    private String Key;
    private String KeyValueDesc;
    private String ProductKey;
    /**
     * A raw string; nothing here tells success from failure.
     */
    private String Result;
    private String Value;

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceMesh() {
        return DeviceMesh;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getKey() {
        return Key;
    }

    public String getKeyValueDesc() {
        return KeyValueDesc;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public String getResult() {
        return Result;
    }

    public String getValue() {
        return Value;
    }

    /**
     * The parameter is lowercase and the field is capitalized, so the names differ and the
     * assignment needs no "this.".
     */
    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceMesh(String deviceMesh) {
        DeviceMesh = deviceMesh;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setKeyValueDesc(String keyValueDesc) {
        KeyValueDesc = keyValueDesc;
    }

    public void setProductKey(String productKey) {
        ProductKey = productKey;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setValue(String value) {
        Value = value;
    }
}

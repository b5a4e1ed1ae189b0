/*
 * Holds one device alarm property record: device and product ids, property and function names,
 * type, and integer enable and status values. The fields are public and also reachable through
 * plain getters and setters with no checks or conversions.
 */
package com.dorrovo.argracesdk.device;

public class ArgDeviceWarnProperty {
    public String deviceId;
    /**
     * Enable and status are stored as raw ints and passed through unchanged by their accessors.
     */
    public int enable;
    public String function;
    public int productId;
    public String property;
    public String propertyName;
    public int status;
    public String type;

    public String getDeviceId() {
        return deviceId;
    }

    public int getEnable() {
        return enable;
    }

    public String getFunction() {
        return function;
    }

    public int getProductId() {
        return productId;
    }

    public String getProperty() {
        return property;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * A bean for one reported property change, filled and read through plain getters and setters.
 */
package com.dorrovo.argracesdk.device.entity;

/**
 * One property a device reported through the push channel: which one, its new value and when.
 */
public class ArgDeviceChange {

    private String deviceId;

    private String changeProperty;

    /**
     * The value is held as a String whatever the property's kind, so any number or boolean stays
     * in text form.
     */
    private String changePropertyValue;

    /**
     * when holds the time as delivered text, not a parsed date.
     */
    private String when;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChangeProperty() {
        return changeProperty;
    }

    public void setChangeProperty(String changeProperty) {
        this.changeProperty = changeProperty;
    }

    public String getChangePropertyValue() {
        return changePropertyValue;
    }

    public void setChangePropertyValue(String changePropertyValue) {
        this.changePropertyValue = changePropertyValue;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }
}

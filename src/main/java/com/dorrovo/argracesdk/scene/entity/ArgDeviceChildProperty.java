/*
 * Plain data holder for one device property, filled by Gson from JSON. Several fields bind to a
 * JSON key that differs from the Java name through @SerializedName, so the annotation string, not
 * the field name, must match incoming data. The getters and setters only read and write fields,
 * with no checks or conversion.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.google.gson.annotations.SerializedName;

public class ArgDeviceChildProperty {
    /**
     * Primitive int, so it reads 0 when the key never arrived or the object was built by hand.
     */
    @SerializedName("productPropertyId")
    private int productPropertyId;
    @SerializedName("propertyName")
    private String propertyName;
    /**
     * The JSON key "propertyType" fills the int propertyChannel, while the field named
     * propertyType below reads "dataType"; swapping either annotation changes which JSON value
     * lands where.
     */
    @SerializedName("propertyType")
    private int propertyChannel;
    @SerializedName("function")
    private String propertyNameLabel;
    @SerializedName("dataType")
    private String propertyType;
    @SerializedName("valueRange")
    private String propertyValueRange;
    /**
     * Kept as the raw "dataJson" string; nothing in this class parses it.
     */
    @SerializedName("dataJson")
    private String propertyValues;
    /**
     * actionEnable and linkEnable carry no annotation, so Gson binds them by field name, and both
     * stay strings rather than booleans.
     */
    private String actionEnable;
    private String linkEnable;

    public String getActionEnable() {
        return actionEnable;
    }

    public String getLinkEnable() {
        return linkEnable;
    }

    public int getProductPropertyId() {
        return productPropertyId;
    }

    public int getPropertyChannel() {
        return propertyChannel;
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

    public String getPropertyValueRange() {
        return propertyValueRange;
    }

    public String getPropertyValues() {
        return propertyValues;
    }

    public void setActionEnable(String actionEnable) {
        this.actionEnable = actionEnable;
    }

    public void setLinkEnable(String linkEnable) {
        this.linkEnable = linkEnable;
    }

    public void setProductPropertyId(int productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public void setPropertyChannel(int propertyChannel) {
        this.propertyChannel = propertyChannel;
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

    public void setPropertyValueRange(String propertyValueRange) {
        this.propertyValueRange = propertyValueRange;
    }

    public void setPropertyValues(String propertyValues) {
        this.propertyValues = propertyValues;
    }
}

/*
 * Groups a property id, name and function string with its ArgDeviceChildProperty children. No
 * field carries @SerializedName, so any reflective binding uses the field names as JSON keys.
 */
package com.dorrovo.argracesdk.scene.entity;

import java.util.List;

public class ArgDeviceProperty {
    private int productPropertyId;
    private String propertyName;
    private String function;
    /**
     * Stored and returned as given: null until set, and the same list reference the caller passed
     * in.
     */
    private List<ArgDeviceChildProperty> childPropertyList;

    public List<ArgDeviceChildProperty> getChildPropertyList() {
        return childPropertyList;
    }

    public String getFunction() {
        return function;
    }

    public int getProductPropertyId() {
        return productPropertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setChildPropertyList(List<ArgDeviceChildProperty> childPropertyList) {
        this.childPropertyList = childPropertyList;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setProductPropertyId(int productPropertyId) {
        this.productPropertyId = productPropertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }
}

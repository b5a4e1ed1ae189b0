/*
 * Holds a boolean isAdd flag, a group address kept as a String, and two string lists named for
 * successful and failed elements, all stored and read as given.
 */
package com.dorrovo.argracesdk.mesh.entity;

import java.util.List;

public class ArgMeshGroupDeviceChange {
    private boolean isAdd;
    /**
     * Unlike the int groupAddress used in the group classes, this address is a String and is never
     * parsed.
     */
    private String groupAddr;
    private List<String> elementsSuccess;
    private List<String> elementsFail;

    public List<String> getElementsFail() {
        return elementsFail;
    }

    public List<String> getElementsSuccess() {
        return elementsSuccess;
    }

    public String getGroupAddr() {
        return groupAddr;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setElementsFail(List<String> elementsFail) {
        this.elementsFail = elementsFail;
    }

    public void setElementsSuccess(List<String> elementsSuccess) {
        this.elementsSuccess = elementsSuccess;
    }

    public void setGroupAddr(String groupAddr) {
        this.groupAddr = groupAddr;
    }
}

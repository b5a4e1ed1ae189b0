/*
 * Describes one device through independent identifiers, names, room details, mesh address fields
 * and two placeholder ids, all exposed through plain getters and setters. Nothing is computed or
 * validated, so unset ints read 0 and unset Strings read null.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgMeshGroupDevice {
    /**
     * meshAddress and meshPrimaryAddress are set separately, and the class keeps no relation
     * between them; each stays 0 until its setter runs.
     */
    private int meshAddress;
    /**
     * meshDevKey, productKey and deviceKey are separate strings, and no setter derives one from
     * another.
     */
    private String meshDevKey;
    private String name;
    private String productKey;
    private String deviceKey;
    private String deviceName;
    private String roomName;
    /**
     * placeHolderId and parentHolderId are plain ints with no link checked here; a value of 0
     * cannot be told apart from one that was never set.
     */
    private int placeHolderId;
    private int parentHolderId;
    private String roomId;
    private int meshPrimaryAddress;

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public String getMeshDevKey() {
        return meshDevKey;
    }

    public int getMeshPrimaryAddress() {
        return meshPrimaryAddress;
    }

    public String getName() {
        return name;
    }

    public int getParentHolderId() {
        return parentHolderId;
    }

    public int getPlaceHolderId() {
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

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    public void setMeshDevKey(String meshDevKey) {
        this.meshDevKey = meshDevKey;
    }

    public void setMeshPrimaryAddress(int meshPrimaryAddress) {
        this.meshPrimaryAddress = meshPrimaryAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentHolderId(int parentHolderId) {
        this.parentHolderId = parentHolderId;
    }

    public void setPlaceHolderId(int placeHolderId) {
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
}

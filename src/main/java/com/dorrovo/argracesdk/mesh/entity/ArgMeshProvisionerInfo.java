/*
 * Holds one provisioner record: a numeric id, user and house ids, a user unicast address, a
 * sequence number, an ivIndex value and string timestamps. Every member is a plain accessor, so
 * nothing here advances the sequence number or checks any value.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgMeshProvisionerInfo {
    /**
     * An int, so values up to Integer.MAX_VALUE fit. The class never changes it, so any increment
     * must go through setSequenceNumber.
     */
    private int sequenceNumber;
    private String createTime;
    /**
     * deleted is a String here, while ArgMeshGroupInfo and MeshGroupDevice keep it as an int, so
     * the values cannot be swapped between them without conversion.
     */
    private String deleted;
    private String modifyTime;
    private String houseId;
    private int id;
    private String userId;
    private int userUnicastAddress;
    private int ivIndex;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public int getIvIndex() {
        return ivIndex;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserUnicastAddress() {
        return userUnicastAddress;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIvIndex(int ivIndex) {
        this.ivIndex = ivIndex;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserUnicastAddress(int userUnicastAddress) {
        this.userUnicastAddress = userUnicastAddress;
    }
}

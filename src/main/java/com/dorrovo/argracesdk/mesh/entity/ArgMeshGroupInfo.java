/*
 * Holds one group's stored record: name, tag, house id, group address, a numeric id, an int
 * deleted value, and creation and modification times as strings. All members are plain accessors
 * with no checks or conversions, so the times are kept exactly as set, and unset values read null
 * or 0.
 */
package com.dorrovo.argracesdk.mesh.entity;

public class ArgMeshGroupInfo {
    private String createTime;
    private String groupName;
    private String houseId;
    private String modifyTime;
    /**
     * An int here, matching ArgMeshGroup.groupAddress, so a value carried from one to the other
     * needs no conversion.
     */
    private int groupAddress;
    private int deleted;
    private int id;
    private String tag;

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getTag() {
        return tag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

/*
 * Carries one group record: its identity, room, name, address, type code and a list of member
 * entries, each a nested MeshGroupDevice. Every field is set and read through plain accessors with
 * no validation, so an unset int reads 0 and an unset String or list reads null. The only logic is
 * the pair of type predicates, which compare the stored type against the class constants. The
 * nested class holds per-member state that is read and written the same way.
 */
package com.dorrovo.argracesdk.mesh.entity;

import java.util.List;

public class ArgMeshGroup {
    /**
     * Type codes stored in type. isMeshGroup and isWifiGroup test for the first two, so
     * TYPE_ZIGBEE or TYPE_MIX can only be checked by comparing getType() directly.
     */
    public static final int TYPE_MESH = 1;
    public static final int TYPE_WIFI = 2;
    public static final int TYPE_ZIGBEE = 3;
    public static final int TYPE_MIX = 4;
    private int id;
    private String roomName;
    private int groupAddress;
    private String roomId;
    /**
     * Set on its own through setDeviceCount and not derived from the member list, so it can differ
     * from akeetaMeshGroupDeviceList.size().
     */
    private int deviceCount;
    private String groupName;
    private String tag;
    private int type;
    /**
     * Kept as an int rather than a boolean, and the class gives it no fixed set of values.
     */
    private int isCommonGroup;
    private String modelTypeTopId;
    private String modelTypeId;
    /**
     * The setter stores and the getter returns this same list reference, so edits made through
     * either one change what the group holds; it is null until set.
     */
    private List<MeshGroupDevice> akeetaMeshGroupDeviceList;
    private String pic;

    public List<MeshGroupDevice> getAkeetaMeshGroupDeviceList() {
        return akeetaMeshGroupDeviceList;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getGroupAddress() {
        return groupAddress;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public int getIsCommonGroup() {
        return isCommonGroup;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public String getModelTypeTopId() {
        return modelTypeTopId;
    }

    public String getPic() {
        return pic;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when type equals 1. With the default type 0, or with 3 or 4, both this and
     * isWifiGroup return false.
     */
    public boolean isMeshGroup() {
        return TYPE_MESH == type;
    }

    public boolean isWifiGroup() {
        return TYPE_WIFI == type;
    }

    public void setAkeetaMeshGroupDeviceList(List<MeshGroupDevice> akeetaMeshGroupDeviceList) {
        this.akeetaMeshGroupDeviceList = akeetaMeshGroupDeviceList;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCommonGroup(int isCommonGroup) {
        this.isCommonGroup = isCommonGroup;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public void setModelTypeTopId(String modelTypeTopId) {
        this.modelTypeTopId = modelTypeTopId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One member entry, carrying groupId, deviceId and addr as given, with switchOn defaulting to
     * false; deleted is an int and the two times are kept as strings, with no parsing or checks.
     */
    public static class MeshGroupDevice {
        private String createTime;
        private int addr;
        private String modifyTime;
        private boolean switchOn;
        private int groupId;
        private int deleted;
        private String deviceId;
        private int id;

        public int getAddr() {
            return addr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public boolean isSwitchOn() {
            return switchOn;
        }

        public void setAddr(int addr) {
            this.addr = addr;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setSwitchOn(boolean switchOn) {
            this.switchOn = switchOn;
        }
    }
}

package com.dorrovo.argracesdk.family.entity;

/**
 * A house (family) of the user: its id, name and whether the user owns it.
 */
public class ArgHouseInfo {

    private String houseId;

    private String name;

    private boolean isMaster;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }
}

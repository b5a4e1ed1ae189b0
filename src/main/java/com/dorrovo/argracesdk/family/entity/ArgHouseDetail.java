/*
 * Holds a house's details as read from the cloud; no method here sets a field, so each getter
 * returns whatever the response parsing filled in, or null if nothing did.
 */
package com.dorrovo.argracesdk.family.entity;

import java.util.List;

/**
 * A house with its place, rooms and members (get_house_info).
 */
public class ArgHouseDetail {

    private String name;

    private String province;

    private String city;

    private String county;

    private String cityCode;

    private List<ArgRoomInfo> roomList;

    private List<ArgHouseMember> userList;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * The list object itself is returned, not a copy, so changes made through it show in this
     * object.
     */
    public List<ArgRoomInfo> getRoomList() {
        return roomList;
    }

    public List<ArgHouseMember> getUserList() {
        return userList;
    }
}

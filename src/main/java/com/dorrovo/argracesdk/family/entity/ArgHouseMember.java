package com.dorrovo.argracesdk.family.entity;

/**
 * A member of a house; type tells the owner from the other members.
 */
public class ArgHouseMember {

    private String username;

    private String nickName;

    private String mobile;

    private String email;

    private String icon;

    private int type;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}

/*
 * Holds the signed-in user's profile as read-only fields behind getters; the class has no setters
 * or constructor, so each field keeps its default (0 or null) unless filled from outside this
 * code.
 */
package com.dorrovo.argracesdk;

/**
 * The signed-in user's profile as get_user_info and modify_user return it.
 */
public class ArgUser {

    private long id;

    private String nickName;

    private String icon;

    private String email;

    private String phone;

    private String accountName;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccountName() {
        return accountName;
    }
}

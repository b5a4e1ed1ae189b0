package com.dorrovo.argracesdk.login;

/**
 * The signed-in user's credentials as the cloud's login calls return them; stored as JSON so the
 * session survives a restart.
 */
public class ArgAuthorization {

    private String accessToken;

    private String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

/*
 * Holds the username and password a login starts from, with an access token and an HTTP error
 * attached afterward through the setup methods.
 */
package ai.solvovex.remotecontrol.account.data.model;

import android.text.TextUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

public class LoggedInUser {
    private String userName;
    private String password;
    private String accessToken;

    private ArgHTTPError error;

    public LoggedInUser(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * True while no token has been set, and also when it was set to an empty string.
     */
    public boolean isAccessTokenEmpty() {
        return TextUtils.isEmpty(accessToken);
    }

    public void setupAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setupError(ArgHTTPError error) {
        this.error = error;
    }
}

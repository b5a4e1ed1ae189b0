package com.dorrovo.argracesdk.share;

import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * Sharing a house: its members.
 */
public class ArgShareManager {

    /** Adds the account userName to the house's members under the nickname the owner gave it. */
    public void createHouseShareQR(String houseId, String invitedUserId, String userName, ArgHttpCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("nickName", invitedUserId);
        params.put("userName", userName);
        ArgHouseManager.send(ArgHTTPClient.userServiceClient().sServerInstance.addHouseShareUser(ServerUrl.HOUSE_USER_ADD, params), callback);
    }

    /** Takes the user off the house's members (the user themself: leaving it). */
    public void removeHouseShareUser(String houseId, String userName, ArgHttpCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("userName", userName);
        ArgHouseManager.send(ArgHTTPClient.userServiceClient().sServerInstance.removeHouseShareUser(ServerUrl.HOUSE_USER_DELETE, params), callback);
    }
}

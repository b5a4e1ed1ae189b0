package app.core.base.family;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The houses' cloud requests.
 */
public class HouseRepository {

    /** The user's houses; a cloud failure ends the stream with its ArgHTTPError. */
    public Observable<List<ArgHouseInfo>> fetchHouseList() {
        return AppState.call(ArgHTTPClient.userServiceClient().sServerInstance
                .fetchSimpleHouseList("/api/space/house/house-list", new HashMap<>()));
    }

    /**
     * The remote control this phone has in the house (mac is the phone's Android ID); a cloud
     * failure ends the stream with its ArgHTTPError.
     */
    public Observable<ArgRemoteControlInfo> fetchRemoteControlInfo(String houseId, String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("mac", mac);
        return ArgHTTPClient.userServiceClient().sServerInstance.fetchRemoteControlInfo(ServerUrl.REMOTE_CONTROL_INFO, params)
                .map(response -> {
                    if (response.getCode() != 200) {
                        throw new ArgHTTPError(response.getCode(), response.getErrmsg());
                    }
                    return response.getObject();
                })
                .subscribeOn(Schedulers.io());
    }
}

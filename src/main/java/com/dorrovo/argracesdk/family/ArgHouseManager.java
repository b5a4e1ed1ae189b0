package com.dorrovo.argracesdk.family;

import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.HouseParams;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The houses' cloud requests: create, detail, rename and delete. Results reach the callback on the
 * request's thread.
 */
public class ArgHouseManager {

    public static ArgHouseManager initialize() {
        return new ArgHouseManager();
    }

    /** Creates a house; the callback gets the new ArgHouseInfo. */
    public void createNewHouse(HouseParams params, ArgHttpCallback<ArgHouseInfo> callback) {
        send(ArgHTTPClient.userServiceClient().sServerInstance.createNewHouse(ServerUrl.HOUSE_CREATE, params.toParams()), callback);
    }

    /** The house with its place, rooms and members. */
    public void fetchHouseDetailInfo(String houseId, ArgHttpCallback<ArgHouseDetail> callback) {
        send(ArgHTTPClient.userServiceClient().sServerInstance.fetchHouseDetailInfo(ServerUrl.HOUSE_GET_INFO, house(houseId)), callback);
    }

    /** Gives the house the name (and any place) of params. */
    public void modifyHouseName(HouseParams params, String houseId, ArgHttpCallback<Object> callback) {
        Map<String, String> fields = params.toParams();
        fields.put("houseId", houseId);
        send(ArgHTTPClient.userServiceClient().sServerInstance.modifyHouseName(ServerUrl.HOUSE_EDIT, fields), callback);
    }

    public void deleteHouse(String houseId, ArgHttpCallback<Object> callback) {
        send(ArgHTTPClient.userServiceClient().sServerInstance.deleteHouse(ServerUrl.HOUSE_DELETE, house(houseId)), callback);
    }

    private static Map<String, String> house(String houseId) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        return params;
    }

    /** Sends the request on the io scheduler and hands its object, or its error, to the callback. */
    public static <T> void send(Observable<BaseResponse<T>> request, final ArgHttpCallback<T> callback) {
        request.subscribeOn(Schedulers.io()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T data) {
                if (callback != null) {
                    callback.argHttpSuccessCallback(data);
                }
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                if (callback != null) {
                    callback.argHttpFailureCallbak(error);
                }
            }
        });
    }
}

/*
 * Singleton entry point for the message center. Each fetch method checks its arguments, builds a
 * string query map and sends it through the cached user-service HTTP client. A BaseObserver passes
 * the result on to the caller's ArgHttpCallback. Requests are subscribed on the RxJava io
 * scheduler with no observeOn, so callbacks run on a background thread and callers must switch
 * threads before touching UI. Both methods cap paging at 100 rows, and a request past that cap
 * gets a null success instead of a network call.
 */
package com.dorrovo.argracesdk.message;

import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import helper.ParamUtils;

import java.util.HashMap;

/**
 * 消息中心数据管理
 */
public class ArgMessageManager {

    private static ArgMessageManager argMessageManager;

    /**
     * Creates the instance lazily on the first call and returns that same instance afterwards.
     */
    public static ArgMessageManager sharedInstance() {
        if (argMessageManager == null) {
            argMessageManager = new ArgMessageManager();

        }
        return argMessageManager;
    }

    public void cleanPushMessage() {
        argPushMessage = null;
    }

    private ArgPushMessage argPushMessage;

    /**
     * 根据 家庭 id 和 设备 id PageSize 查询设备消息中心数据
     *
     * @param deviceId 设备id(必填
     * @param houseId  家庭id(必填
     * @param page     页面 (必填
     * @param pageSize 列表 (必填
     * @param callback 查询设备消息中心数据
     */
    public void fetchPushMessageDetail(String deviceId, String houseId, int page, int pageSize, final ArgHttpCallback<ArgPushDeviceMessage> callback) {
        // Without a callback there is nowhere to deliver a result, so no request is sent at all.
        if (callback == null) {
            return;
        }
        // Paging stops at 100 rows. Page 5 with pageSize 20 (100) is sent, but page 6 (120) gets a
        // null success and no request, so callers should read null as no more data.
        if (page * pageSize > 100) {
            callback.argHttpSuccessCallback(null);
            return;
        }
        HashMap<String, String> params = ParamUtils.buildMap("houseId", houseId, "deviceId", deviceId);
        params.put("pageNum", page + "");
        params.put("pageSize", pageSize + "");

        ArgHTTPClient.userServiceClient().sServerInstance.messagePushDetail("api/v1/messagePush/device/message_list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new BaseObserver<ArgPushDeviceMessage>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(ArgPushDeviceMessage entity) {
                callback.argHttpSuccessCallback(entity);
            }
        });
    }

    /**
     * 获取用户消息接口
     *
     * @param page     页面 (必填
     * @param pageSize 列表 (必填
     * @param callback 查询消息中心历史记录
     */
    public void fetchPushMessageHostroyLog(int page, int pageSize, final ArgHttpCallback<ArgPushMessage> callback) {
        if (callback == null) {
            return;
        }
        // Unlike the device query, the product itself is sent as pageSize and no pageNum is added.
        // So page 3 with pageSize 20 asks the list endpoint for the first 60 rows.
        int row = page * pageSize;
        if (row > 100) {
            callback.argHttpSuccessCallback(null);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", row + "");

        ArgHTTPClient.userServiceClient().sServerInstance.messagePushList("api/v1/messagePush/list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new BaseObserver<ArgPushMessage>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(ArgPushMessage entity) {
                callback.argHttpSuccessCallback(entity);
            }
        });

    }


}

/*
 * Wraps the room, room-sort and one-key device endpoints of the user service. Each public method
 * packs its arguments into a fresh map and passes it, with a fixed path, to the matching method of
 * ArgHTTPClient.userServiceClient().sServerInstance, subscribing on the RxJava io scheduler.
 * Results come back through a BaseObserver whose onSuccess and onFailure forward to the caller's
 * ArgHttpCallback; updateRoomProperty is the exception and reports nothing. The manager keeps no
 * state between calls, so the calls can be made in any order. No observeOn is applied, so this
 * code does not move callbacks onto the main thread.
 */
package com.dorrovo.argracesdk.family;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseObserver3;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ArgRoomManager {

    /**
     * Returns a new instance on each call rather than a shared one; since the class holds no
     * fields, separate instances behave the same.
     */
    public static ArgRoomManager initialize() {
        return new ArgRoomManager();
    }

    /**
     * Sends the hotkey device-add request. The callback is checked for null only when the result
     * arrives, so a null callback still sends the request and just drops the outcome. The
     * subscription is not kept, so callers cannot cancel it.
     */
    public void addOneKeyDevice(String houseId, String roomId, String type, List<String> deviceIds, final ArgHttpCallback<Object> argHttpCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        params.put("type", type);
        // The list goes out as one JSON string value because the map holds only strings, e.g. ids
        // a and b become ["a","b"].
        params.put("deviceIdList", GsonUtils.toJson(deviceIds));
        ArgHTTPClient.userServiceClient().sServerInstance.
                addOneKeyDevice("/api/space/hotkey/device-add", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(data);
                }
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    /**
     * 控制空间内所有设备开关
     *
     * @param roomId 空间id
     * @param open   开关-true:打开所有设备 false:关闭所有设备
     */
    public void controlDeviceInRoom(String roomId, boolean open, final ArgHttpCallback<Object> argHttpCallback) {
        // open is sent as the string 1 or 0, e.g. open=false gives type=0. The request goes
        // through the roomModify service method but to the device_control path.
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("type", open ? "1" : "0");

        ArgHTTPClient.userServiceClient().sServerInstance.roomModify("/api/oem_app/room/device_control", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(data);
                }
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    /**
     * Returns without sending anything when the callback is null, so a callback is required for a
     * room to be created. Unlike the other maps here, params holds Objects, so type goes out as
     * the number 1 rather than a string. On success the callback receives an ArgRoomInfo.
     */
    public void createNewRoom(String houseId, String mac, String roomName, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("mac", mac);
        params.put("type", 1);
        params.put("name", roomName);
        ArgHTTPClient.userServiceClient().sServerInstance.createNewRoom("/api/mesh-group/unique/group/edit", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<ArgRoomInfo>() {
            @Override
            public void onSuccess(ArgRoomInfo data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * Does the same as addOneKeyDevice but for the hotkey device-delete path. It uses the same
     * JSON-string encoding of deviceIds and the same late null check on the callback.
     */
    public void deleteOneKeyDevice(String houseId, String roomId, String type, List<String> deviceIds, final ArgHttpCallback<Object> argHttpCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        params.put("type", type);
        params.put("deviceIdList", GsonUtils.toJson(deviceIds));
        ArgHTTPClient.userServiceClient().sServerInstance.
                deleteOneKeyDevice("/api/space/hotkey/device-delete", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(data);
                }
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    /**
     * Sends only the roomId; a null callback stops the call before any request is made.
     */
    public void deleteRoom(String roomId, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        ArgHTTPClient.userServiceClient().sServerInstance.deleteRoom("/api/oem_app/room/delete", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * Lists the rooms of a house, and a null callback skips the request. The success value is
     * typed as a List of ArgRoomInfo and handed to the raw callback as is.
     */
    public void fetchHouseRoomList(String houseId, String mac, String language, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("mac", mac);
        params.put("language", language);
        ArgHTTPClient.userServiceClient().sServerInstance.roomList("/api/space/room/house-room-list", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ArgRoomInfo>>() {
            @Override
            public void onSuccess(List<ArgRoomInfo> data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * Renames a room; with a null callback no request is sent.
     */
    public void modifyRoomName(String roomId, String roomName, final ArgHttpCallback argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // roomId is left out when it is empty or equals 99, so in those cases the server gets only
        // roomName. For example, roomId 99 with the name Kitchen sends just roomName=Kitchen.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.equals("99", roomId)) {
            params.put("roomId", roomId);
        }
        params.put("roomName", roomName);
        ArgHTTPClient.userServiceClient().sServerInstance.roomModify("/api/v1/house/room/modify", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 房间排序
     *
     * @param houseID        家庭ID
     * @param jsonSortArray  排序数组转成的json字符串
     * @param argHttpCallback 回调
     */
    public void modifyRoomSort(String houseID, String jsonSortArray, final ArgHttpCallback argHttpCallback) {
        // A null callback skips the request entirely.
        if (argHttpCallback == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseID);
        // type is fixed to 0 for this sort request. jsonSortArray is forwarded unparsed, so the
        // caller must already have serialized the order.
        params.put("type", "0");
        params.put("jsonSortArray", jsonSortArray);

        ArgHTTPClient.userServiceClient().sServerInstance.modifyRoomSort("/api/app/custom/sort", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * Queries the hotkey device list. Like the add and delete calls, it sends the request even
     * with a null callback and forwards the raw Object result.
     */
    public void queryOneKeyDeviceList(String houseId, String roomId, String type, final ArgHttpCallback<Object> argHttpCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        params.put("type", type);
        ArgHTTPClient.userServiceClient().sServerInstance.
                queryOneKeyDeviceList("/api/space/hotkey/device-list", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpSuccessCallback(data);
                }
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                if (argHttpCallback != null) {
                    argHttpCallback.argHttpFailureCallbak(error);
                }
            }
        });
    }

    /**
     * Writes a room's name, group address and property to the same mesh-group edit path that
     * createNewRoom uses, sending groupID under the mac key. It takes no callback and both
     * observer methods are empty, so the caller learns nothing of success or failure. With a null
     * argRoomInfo only houseId and mac are sent.
     */
    public void updateRoomProperty(String houseId, String groupID, ArgRoomInfo argRoomInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("mac", groupID);
        if (argRoomInfo != null) {
            params.put("name", argRoomInfo.getName());
            params.put("groupAddr", argRoomInfo.getGroupAddr());
            params.put("property", argRoomInfo.getProperty());
        }
        ArgHTTPClient.userServiceClient().sServerInstance.updateDeviceProperty("/api/mesh-group/unique/group/edit", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver3<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {

            }

            @Override
            public void onFailure(ArgHTTPError error) {

            }
        });
    }


}

/*
 * Models one device record from the backend and wraps the HTTP calls made about that device. The
 * getters and setters hold the record's fields, and a few boolean checks derive the device kind
 * and online state from them by exact string or int comparison. Each request method builds a
 * HashMap of parameters, takes the user-service ArgHTTPClient (the rhythm client in one case), and
 * calls a method on its sServerInstance with an endpoint path. It then subscribes on the RxJava io
 * scheduler and forwards the BaseObserver's failure or success to an ArgHttpCallback. Most
 * instance methods read deviceId, placeHolderId or houseId from this object, so those fields must
 * be set first; the static methods take every id as an argument.
 */
package com.dorrovo.argracesdk.device.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.dorrovo.argracesdk.device.entity.timer.ArgSchedule;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备实体
 */
public class ArgDevice {
    /**
     * Backend values for the device, all held as strings even where they carry numeric codes:
     * nodeType, onlineState, modelTypeId and gatewayId are compared against string literals such
     * as "1" or "0" by the checks below, so a value stored as "01" or " 1" would not match.
     * deviceId is the id most request methods send, while placeHolderId is sent by the sub-device
     * and frequently-used calls instead.
     */
    private String config, deviceId, gatewayId, groupId, houseId, iotId, mac, model, modelTypeId, modelTypeTopId, name, nodeType, onlineState, placeHolderId, platform, productKey, protocolType, roomId, roomName, version, workMode, controlType, ip, bindToken, deviceRealType;
    /**
     * meshDevKey decides isMeshDevice(): any non-empty value makes the device count as a mesh
     * device, and null or "" does not.
     */
    private String sort, meshDevKey, devicePosition, sn, masterControl;
    private String image;
    /**
     * Stays 0 until setMeshPrimaryAddress is called, because a Java int field cannot be null.
     */
    private int meshPrimaryAddress;
    /**
     * Holds whatever list reference is passed to setSubDeviceList; the getter hands back that same
     * reference, so changes made through it are seen by every holder.
     */
    private List<ArgSubDevice> subDeviceList;

    /**
     * Raw flag behind isCommonDevice(): only the value 1 counts as true, and the default 0 or any
     * other number counts as false. getIsCommonDevice() returns the raw int; isCommonDevice()
     * returns the boolean.
     */
    private int isCommonDevice;

    /**
     * Calling equals on the literal keeps this null-safe: a null modelTypeId gives false instead
     * of throwing. The match is exact, so "30" is true and "030" or "30 " is false.
     */
    public boolean isNotepaper() {
        return "30".equals(modelTypeId);
    }

    /**
     * Same exact, null-safe comparison as isNotepaper, against a different model type code.
     */
    public boolean isRemoteControl() {
        return "31".equals(modelTypeId);
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getIsCommonDevice() {
        return isCommonDevice;
    }

    public void setIsCommonDevice(int isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMasterControl() {
        return masterControl;
    }

    public void setMasterControl(String masterControl) {
        this.masterControl = masterControl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public String getModelTypeTopId() {
        return modelTypeTopId;
    }

    public void setModelTypeTopId(String modelTypeTopId) {
        this.modelTypeTopId = modelTypeTopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getMeshDevKey() {
        return meshDevKey;
    }

    public void setMeshDevKey(String meshDevKey) {
        this.meshDevKey = meshDevKey;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMeshPrimaryAddress() {
        return meshPrimaryAddress;
    }

    public void setMeshPrimaryAddress(int meshPrimaryAddress) {
        this.meshPrimaryAddress = meshPrimaryAddress;
    }

    public List<ArgSubDevice> getSubDeviceList() {
        return subDeviceList;
    }

    public void setSubDeviceList(List<ArgSubDevice> subDeviceList) {
        this.subDeviceList = subDeviceList;
    }

    public String getDevicePosition() {
        return devicePosition;
    }

    public void setDevicePosition(String devicePosition) {
        this.devicePosition = devicePosition;
    }

    public String getDeviceRealType() {
        return deviceRealType;
    }

    public void setDeviceRealType(String deviceRealType) {
        this.deviceRealType = deviceRealType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getBindToken() {
        return bindToken;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    /**
     * 是否网关
     */
    public boolean isGateway() {
        // True only when nodeType is exactly "1"; null or any other code, such as "0" or "2",
        // gives false.
        return "1".equals(nodeType);
    }

    public boolean isCanCreateMeshGroup() {
        // True only for modelTypeId "5", compared the same null-safe way as the other model type
        // checks.
        return "5".equals(modelTypeId);
    }

    public boolean isMeshDevice() {
        // TextUtils.isEmpty treats both null and "" as empty, so only a key with at least one
        // character marks a mesh device.
        return !TextUtils.isEmpty(meshDevKey);
    }

    public boolean isZigbeeNode() {
        // Both conditions must hold. For example, gatewayId null gives false, "0" gives false, and
        // "12" gives true. TextUtils.equals is null-safe, but the isEmpty check already returns
        // false for null before it runs.
        return !TextUtils.isEmpty(gatewayId) && !TextUtils.equals(gatewayId, "0");
    }

    public boolean isOnline() {
        // Only onlineState "1" counts as online; null, "0" or any other string means offline.
        return "1".equals(onlineState);
    }

    public boolean isCommonDevice() {
        // Only 1 returns true; 0, negative numbers and other positives all return false.
        return isCommonDevice == 1;
    }


    /**
     * 设备上报的ota 版本升级
     *
     * @param version
     * @param callback
     */
    public void reportOtaVersion(String version, ArgHttpCallback<Object> callback) {
        // Uses this object's deviceId field but the version argument, not the version field, so
        // the reported value can differ from getVersion().
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("version", version);
        // The request goes out even when callback is null; the null checks below only skip the
        // notification. No observeOn is applied, so the callback runs on whatever thread the
        // returned stream emits on, not necessarily the main thread.
        client.sServerInstance.reportOtaVersion("/api/oem_app/ota/update_version", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });

    }

    /**
     * 添加设备绑定项
     *
     * @param deviceId
     * @param type
     * @param relativeId
     * @param argHttpCallback
     */
    public static void addDeviceRelevance(String deviceId, int type, String relativeId, final ArgHttpCallback<Object> argHttpCallback) {
        // Static, so it uses no field of this object; every id comes from the arguments. The map
        // holds Object values because type is an int and is stored boxed as an Integer.
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("type", type);
        params.put("relativeId", relativeId);
        // Add, delete, edit and query of relevance items all go through the same doDeviceRelevance
        // service method and differ only in path and parameters.
        client.sServerInstance
                .doDeviceRelevance("/api/device/relevance/add", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (argHttpCallback != null) {
                            argHttpCallback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {

                        if (argHttpCallback != null) {
                            argHttpCallback.argHttpSuccessCallback(o);
                        }
                    }
                });

    }

    /**
     * 删除设备绑定项
     *
     * @param relevanceId
     * @param callback
     */
    public static void deleteDeviceRelevance(String relevanceId, final ArgHttpCallback<Object> callback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // Only the relevance item's own id is sent, with no deviceId, so the item is identified by
        // relevanceId alone.
        params.put("relevanceId", relevanceId);
        client.sServerInstance
                .doDeviceRelevance("/api/device/relevance/delete", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }

    /**
     * 修改设备绑定项
     *
     * @param deviceId
     * @param type
     * @param relativeId
     * @param relevanceId
     * @param callback
     */
    public static void editDeviceRelevance(String deviceId, int type, String relativeId, String relevanceId, final ArgHttpCallback<Object> callback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // Sends the full set of fields (deviceId, type, relativeId) plus the relevanceId of the
        // item being changed; a null argument is still put into the map as a null value.
        params.put("deviceId", deviceId);
        params.put("type", type);
        params.put("relativeId", relativeId);
        params.put("relevanceId", relevanceId);
        client.sServerInstance
                .doDeviceRelevance("/api/device/relevance/edit", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }

    /**
     * 查询设备绑定列表
     *
     * @param deviceId
     * @param callback
     */
    public static void queryDeviceRelevance(String deviceId, final ArgHttpCallback<Object> callback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // Looks the list up by the deviceId argument; no field of this object is read.
        params.put("deviceId", deviceId);
        client.sServerInstance
                .doDeviceRelevance("/api/device/relevance/info", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }


    /**
     * 设置面板场景
     *
     * @param id
     * @param deviceId
     * @param property
     * @param value
     * @param sceneId
     * @param callback
     */
    public static void getPanelSceneSetting(String id, String deviceId, String property, String value, String sceneId, final ArgHttpCallback<Object> callback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // When id is null the key is left out of the map entirely, while deviceId, property, value
        // and sceneId are always put, even if they are null.
        if (id != null) {
            params.put("id", id);
        }
        params.put("deviceId", deviceId);
        params.put("property", property);
        params.put("value", value);
        params.put("sceneId", sceneId);
        // Setting, listing and deleting panel scenes all go through the getPanelScene service
        // method, with only the path changing.
        client.sServerInstance.getPanelScene("/api/scene/panel/set-scene", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }

    /**
     * 查询场景列表
     *
     * @param deviceId
     * @param callback
     */
    public static void getPanelSceneList(String deviceId, final ArgHttpCallback<Object> callback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // The list is looked up by device, unlike getPanelSceneDel, which sends only the scene
        // entry's id.
        params.put("deviceId", deviceId);
        client.sServerInstance.getPanelScene("/api/scene/panel/list-scene", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });

    }

    /**
     * 删除场景
     *
     * @param id
     * @param callback
     */
    public static void getPanelSceneDel(String id, final ArgHttpCallback<Object> callback) {
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // Only the panel scene entry's id is sent, with no deviceId.
        params.put("id", id);
        client.sServerInstance.getPanelScene("/api/scene/panel/delete-scene", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }

    /**
     * 按照家庭id 和 设备id列表方式批量查询
     *
     * @param houseId
     * @param callback
     */
    public static void getDevicesStatusInHouseByIds(String houseId, List<String> ids, final ArgHttpCallback<Object> callback) {

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // With ids null the deviceIdList key is omitted and only houseId is sent. Otherwise the
        // list is serialized to one JSON array string; for example ["a","b"] becomes the text
        // ["a","b"] stored as a single map value.
        if (ids != null) {
            params.put("deviceIdList", GsonUtils.toJson(ids));

        }
        // Uses the connectDeviceToService service method; the result reaches the callback as an
        // untyped Object.
        client.sServerInstance.connectDeviceToService("/api/oem_app/device/batch_get_device_status", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        // This method expects a non-null callback: it is called directly in both
                        // branches, with no early return and no null check.
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });

    }

    /**
     * 通知云端 tmall
     *
     * @param callback
     */
    public static void notifyTmall(final ArgHttpCallback<Object> callback) {

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        // The parameter map is left empty, so the request carries no client-side values; the
        // endpoint path alone identifies the action.
        HashMap<String, String> params = new HashMap<>();
        client.sServerInstance.connectDeviceToService("/api/oem_app/device/notice_tmall", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {

                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }


    /**
     * 修改设备属性
     *
     * @param setParams
     * @param callback
     */
    public void modifyDevicePropertys(String setParams, final ArgHttpCallback callback) {
        // With a null callback the method returns before building or sending anything, so a caller
        // that does not care about the result must still pass a callback for the command to be
        // sent.
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // setParams is passed through as an already-formed string; nothing here parses or checks
        // it.
        params.put("deviceId", deviceId);
        params.put("setParams", setParams);
        client.sServerInstance.modifyDevicePropertys("/api/oem_app/device/order/send", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {

                        callback.argHttpSuccessCallback(o);
                    }
                });

    }


    /**
     * Sends the same deviceId and setParams pair as modifyDevicePropertys but to a different path.
     * Unlike that method, it still sends the request when callback is null and only skips the
     * notification.
     */
    public void modifyDevicePropertysRrpc(String setParams, final ArgHttpCallback<Object> callback) {

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("setParams", setParams);
        client.sServerInstance.modifyDevicePropertys("/api/si/device/rrpc", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(o);
                        }

                    }
                });
    }

    public void modifyRhythmPropertys(String setParams, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        // The only method here that uses userRhythmClient(); the path and parameters match
        // modifyDevicePropertys, so the client choice is the only difference.
        ArgHTTPClient client = ArgHTTPClient.userRhythmClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("setParams", setParams);
        client.sServerInstance.modifyDevicePropertys("/api/oem_app/device/order/send", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {

                        callback.argHttpSuccessCallback(o);
                    }
                });

    }

    /**
     * 获取设备最新状态
     */
    public void fetchDevicePropertys(final ArgHttpCallback callback) {
        // With a null callback no request is made, since there would be nowhere to deliver the
        // fetched status.
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The returned status reaches the callback as a raw Object; no parsing into fields of this
        // ArgDevice happens here.
        client.sServerInstance.connectDeviceToService("/api/v1/sds/get_device_status", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });

    }


    /**
     * 修改设备信息
     *
     * @param houseId
     * @param name
     * @param callback
     */
    public void modifyDeviceInfo(String houseId, String name, final ArgHttpCallback callback) {
        // Returns early on a null callback, so no update is sent without one.
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The houseId argument is sent under the key "roomId", and the value "99" is replaced by
        // "0". For example, "99" is sent as "0", "12" is sent as "12", and null or "" leaves
        // roomId out of the request.
        if (!TextUtils.isEmpty(houseId)) {
            params.put("roomId", houseId.equals("99") ? "0" : houseId);
        }
        // An empty or null name is left out rather than sent, so a caller can change only the room
        // by passing an empty name.
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }

        // Only the server is updated; the local name and roomId fields of this object are not
        // changed here.
        client.sServerInstance.modifyDeviceInfo("/api/oem_app/device/update", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });

    }


    /**
     * 修改子设备信息
     *
     * @param roomId-----房间Id
     * @param name-----设备名称
     * @param callback
     */
    public void modifySubDeviceInfo(String roomId, String name, final ArgHttpCallback callback) {

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Identifies the target by this object's placeHolderId, sent under the key "deviceId"; the
        // deviceId field is not used.
        params.put("deviceId", this.placeHolderId);
        if (!TextUtils.isEmpty(roomId)) {
            // Same mapping as modifyDeviceInfo: "99" becomes "0", any other non-empty roomId is
            // sent as is, and an empty one is omitted.
            params.put("roomId", roomId.equals("99") ? "0" : roomId);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }

        // Unlike modifyDeviceInfo, this request is still sent when callback is null; only the
        // notifications are skipped.
        client.sServerInstance.modifySubDeviceInfo("/api/oem_app/device/update_position", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (null != callback) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (null != callback) {
                            callback.argHttpSuccessCallback(o);
                        }

                    }
                });

    }

    /**
     * 删除设备
     *
     * @param callback
     */
    public void deleteDevice(final ArgHttpCallback callback) {
        // A null callback stops the delete before any request is built.
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // Only the server record is deleted; this object keeps its fields and can still be read
        // afterwards.
        client.sServerInstance.deleteDevice("/api/oem_app/device/delete", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 获取网关下子设备列表
     */
    public void fetchDeviceNodeList(final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The response is typed as ArgGateWayDetail, so the callback receives that type rather
        // than a raw Object.
        client.sServerInstance.fetchDeviceNodeList("/api/oem_app/device/list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgGateWayDetail>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgGateWayDetail detail) {

                        callback.argHttpSuccessCallback(detail);
                    }
                });

    }

    /**
     * 查询设备属性历史日志
     *
     * @param property
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public void fetchDevicePropertyHistoryLog(String property, String pageNum, String pageSize, final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // pageNum and pageSize are strings passed through as given, with no range or format check
        // here.
        params.put("deviceId", deviceId);
        params.put("property", property);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        client.sServerInstance.fetchDevicePropertyHistoryLog("/api/v1/history_log/device_property_log_combine", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }


     /**
     * 查询单个设备某个属性历史记录
     *
     * @param property
     * @param size
     * @param type
     * @param endTime
     * @param callback
     */
    public void fetchDeviceTemHumHistoryLog(String property, String size, String type, String endTime, final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // All five values are put even when null; size, type and endTime are passed through with
        // no parsing.
        params.put("deviceId", deviceId);
        params.put("property", property);
        params.put("size", size);
        params.put("type", type);
        params.put("endTime", endTime);
        client.sServerInstance.fetchDeviceTemHumHistoryLog("/api/v1/show/device_property_log_split", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 查询预警布防信息
     *
     * @param houseId
     * @param callback
     */
    public void fetchAlarmToggleList(String houseId, final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Sends both this object's deviceId and the houseId argument, so the houseId field is not
        // used here.
        params.put("deviceId", deviceId);
        params.put("houseId", houseId);
        client.sServerInstance.getInfo("api/device/alarm/list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 修改布防信息
     *
     * @param id
     * @param status
     * @param callback
     */
    public void modifyAlarmToggle(String id, String status, final ArgHttpCallback callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Identifies the alarm entry only by id and status; no deviceId is sent.
        params.put("id", id);
        params.put("status", status);
        client.sServerInstance.updateScene("api/device/alarm/set", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {

                        callback.argHttpSuccessCallback(o);
                    }
                });
    }


    /**
     * 添加定时器
     *
     * @param argSchedule
     * @param callback
     */
    public void addSchedule(ArgSchedule argSchedule, final ArgHttpCallback<ArgScheduleDetail> callback) {
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // The caller's argSchedule is changed in place: its deviceId is set to this device's id
        // before serialization, so the JSON body carries this device's id. If the two lines were
        // swapped, the JSON could carry the old id.
        argSchedule.setDeviceId(deviceId);
        params.put("deviceId", deviceId);
        // The schedule is serialized with a new Gson instance and sent as one string under "json",
        // and its type is also sent as a separate parameter.
        params.put("json", new Gson().toJson(argSchedule));
        params.put("type", argSchedule.getType());
        client.sServerInstance.addSchedule("/api/oem_app/device/timer/add", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgScheduleDetail>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgScheduleDetail o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 定时器列表查询
     *
     * @param callback
     */
    public void fetchScheduleList(final ArgHttpCallback<List<ArgScheduleDetail>> callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        client.sServerInstance.fetchScheduleList("/api/oem_app/device/timer/list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgScheduleDetail>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgScheduleDetail> o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 编辑定时器
     *
     * @param id
     * @param argSchedule
     * @param callback
     */
    public void updateSchedule(String id, ArgSchedule argSchedule, ArgHttpCallback<ArgScheduleDetail> callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Unlike addSchedule, deviceId is neither set on argSchedule nor sent as a parameter; the
        // schedule is identified by id, and its JSON carries whatever deviceId the caller's object
        // already holds.
        params.put("json", new Gson().toJson(argSchedule));
        params.put("id", id);
        client.sServerInstance.updateSchedule("/api/oem_app/device/timer/modify", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgScheduleDetail>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgScheduleDetail o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 删除定时器
     *
     * @param id
     * @param callback
     */
    public void deleteSchedule(String id, final ArgHttpCallback<Object> callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Only the schedule id is sent, with no deviceId.
        params.put("id", id);
        client.sServerInstance.deleteSchedule("/api/oem_app/device/timer/delete", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 查询设备升级列表
     *
     * @param callback
     */
    public void checkDeviceUpgradeList(final ArgHttpCallback<List<ArgDeviceVersion>> callback) {
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // The callback receives a list of ArgDeviceVersion entries for this device's deviceId.
        params.put("deviceId", deviceId);
        client.sServerInstance.checkDeviceUpgradeList("/api/oem_app/ota/check_upgrade_list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgDeviceVersion>>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(List<ArgDeviceVersion> o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 查询设备升级进度状态
     *
     * @param callback
     */
    public void checkDeviceUpgradeProgress(String firmwareType, final ArgHttpCallback<ArgDeviceUpgradeStatus> callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // firmwareType is passed through with no check, and the reply is typed as
        // ArgDeviceUpgradeStatus.
        params.put("firmwareType", firmwareType);
        client.sServerInstance.checkDeviceUpgradeProgress("/api/oem_app/ota/check_upgrade_progress", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgDeviceUpgradeStatus>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(ArgDeviceUpgradeStatus o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 通知设备进行升级
     *
     * @param callback
     */
    public void confirmDeviceUpgrade(String firmwareType, String method, String confirm, final ArgHttpCallback<Object> callback) {

        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();

        // Builds the body as nested JSON, for example
        // {"method":"m","confirm":"c","data":{"deviceId":"d1"}}, and sends it as one string under
        // "json", with firmwareType as a separate parameter.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", method);
            jsonObject.put("confirm", confirm);
            JSONObject object = new JSONObject();
            object.put("deviceId", deviceId);
            jsonObject.put("data", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("json", jsonObject.toString());
        params.put("firmwareType", firmwareType);
        client.sServerInstance.confirmDeviceUpgrade("/api/oem_app/ota/confirm", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });

    }


    /**
     * 获得钥匙列表
     *
     * @param deviceId
     * @param callback
     */
    public void getKeyLists(String deviceId, final ArgHttpCallback callback) {
        // The deviceId parameter hides the field of the same name, so the request uses the
        // argument and not this device's id. The other lock key methods below work the same way.
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        client.sServerInstance.getKeyLists("api/v1/device/special/lock/key_list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }


    /**
     * 是否所有者
     *
     * @param deviceId
     * @param callback
     */
    public void isOwner(String deviceId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // The argument deviceId is sent, not the field; the ownership answer reaches the callback
        // as a raw Object.
        params.put("deviceId", deviceId);
        client.sServerInstance.isOwner("api/v1/device/special/lock/user/is_owner", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }


    /**
     * 解绑钥匙和用户
     *
     * @param deviceId
     * @param keyId
     * @param callback
     */
    public void unbindKeyAndUser(String deviceId, String keyId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("keyId", keyId);
        // Unbinding, updating, adding and deleting keys all go through the getBackObject service
        // method, with only the path and parameters changing.
        client.sServerInstance.getBackObject("api/v1/device/special/lock/unbind_key", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 更新钥匙信息
     *
     * @param deviceId
     * @param keyId
     * @param keyName
     * @param personId
     * @param userId
     * @param alarmProperty
     * @param alarmPropertyEnable
     * @param alarmPropertyMsg
     * @param alarmPropertyValue
     * @param callback
     */
    public void updateKeyInfo(String deviceId, String keyId, String keyName, String personId, String userId,
                              String alarmProperty, String alarmPropertyEnable, String alarmPropertyMsg, String alarmPropertyValue,

                              final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("keyId", keyId);
        params.put("keyName", keyName);
        // personId is the only optional value here: it is left out when null or empty, while every
        // other value is put even if null.
        if (!TextUtils.isEmpty(personId)) {
            params.put("personId", personId);
        }
        params.put("userId", userId);
        params.put("alarmProperty", alarmProperty);
        params.put("alarmPropertyEnable", alarmPropertyEnable);
        params.put("alarmPropertyMsg", alarmPropertyMsg);
        params.put("alarmPropertyValue", alarmPropertyValue);
        client.sServerInstance.getBackObject("api/v1/device/special/lock/update_key", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 添加临时钥匙
     */
    public void addTemporaryKey(String deviceId, String keyDisable, String keyName, String password,
                                String period, String startTime, String stopTime, String userType,
                                String validStartT, String validStopT, String week, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("keyDisable", keyDisable);
        params.put("keyName", keyName);
        params.put("password", password);
        params.put("period", period);
        params.put("startTime", startTime);
        params.put("stopTime", stopTime);
        params.put("userType", userType);
        params.put("validStartT", validStartT);
        params.put("validStopT", validStopT);

        // Only a null week is left out. Unlike the other values, it is checked for null rather
        // than with TextUtils.isEmpty.
        if (week != null)
            params.put("week", week);

        client.sServerInstance.getBackObject("api/v1/device/special/lock/add_temporary_key_order", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 删除临时钥匙
     */
    public void deleteKeyOrder(String deviceId, String userType, String userId, String keyOrderId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // The keyOrderId argument is sent under the key "keyId", which matches the name used by
        // the other key calls.
        params.put("keyId", keyOrderId);
        params.put("userType", userType);
        params.put("userId", userId);
        client.sServerInstance.getBackObject("api/v1/device/special/lock/delete_key_order", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });

    }

    /**
     * 更新临时钥匙信息
     */
    public void updateKeyOrder(String deviceId, String keyDisable, String keyName, String password,
                               String period, String startTime, String stopTime, String userType,
                               String validStartT, String validStopT, String week, String userId, String keyId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // Each descriptive value is sent only when non-empty, so empty arguments leave those
        // fields out of the request instead of sending blanks. deviceId, userType, userId and
        // keyId are always put, even when null.
        if (!TextUtils.isEmpty(keyDisable)) {
            params.put("keyDisable", keyDisable);
        }

        if (!TextUtils.isEmpty(keyName)) {
            params.put("keyName", keyName);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }

        if (!TextUtils.isEmpty(period)) {
            params.put("period", period);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(stopTime)) {
            params.put("stopTime", stopTime);
        }

        if (!TextUtils.isEmpty(validStartT)) {
            params.put("validStartT", validStartT);
        }
        if (!TextUtils.isEmpty(validStopT)) {
            params.put("validStopT", validStopT);
        }
        params.put("userType", userType);
        params.put("userId", userId);
        params.put("keyId", keyId);
        // week is checked only for null, the same as in addTemporaryKey, not with the isEmpty test
        // used for the values above.
        if (week != null)
            params.put("week", week);
        client.sServerInstance.getBackObject("api/v1/device/special/lock/update_key_order", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 设置常用设备
     *
     * @param callback
     */
    public void modifyDeviceToFrequently(String houseId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        // houseId comes from the argument and placeHolderId from this object's field.
        // frequentlyDeviceAdd calls the same path but reads both values from fields.
        params.put("houseId", houseId);
        params.put("placeHolderId", placeHolderId);
        client.sServerInstance.modifyDeviceToFrequently("/api/v1/frequentlyUsedDevice/add", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 删除常用设备
     *
     * @param callback
     */
    public void modifyDeviceToUnFrequently(String houseId, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // The same two keys as the add call, sent to the delete path, so the entry is identified
        // by the house and this object's placeHolderId.
        params.put("placeHolderId", placeHolderId);
        client.sServerInstance.modifyDeviceToUnFrequently("/api/v1/frequentlyUsedDevice/delete", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }

    /**
     * 设备排序
     *
     * @param houseId
     * @param jsonSortArray
     * @param callback
     */
    public void modifyDeviceSort(String houseId, String jsonSortArray, final ArgHttpCallback callback) {
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // type is fixed to "1" for every call, so only houseId and the caller's jsonSortArray
        // vary; jsonSortArray is passed through as an already-serialized string.
        params.put("type", "1");
        params.put("jsonSortArray", jsonSortArray);
        client.sServerInstance.modifyDeviceSort("/api/app/custom/sort", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }
                });
    }


    /**
     * 添加常用设备
     *
     * @param callback
     */
    public void frequentlyDeviceAdd(final ArgHttpCallback<Object> callback) {

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Both houseId and placeHolderId are read from this object's fields, so setHouseId must
        // have been called first. The request is sent even when callback is null.
        params.put("houseId", houseId);
        params.put("placeHolderId", placeHolderId);
        // Goes through the reportOtaVersion service method with a different path; the path, not
        // the service method's name, decides what the server does.
        client.sServerInstance
                .reportOtaVersion("/api/v1/frequentlyUsedDevice/add", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });
    }

    /**
     * 删除常用设备
     *
     * @param callback
     */
    public void frequentlyDeviceRemove(final ArgHttpCallback<Object> callback) {

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> params = new HashMap<>();
        // Uses the same field-based parameters as frequentlyDeviceAdd and sends the request even
        // when callback is null.
        params.put("houseId", houseId);
        params.put("placeHolderId", placeHolderId);

        client.sServerInstance
                .reportOtaVersion("/api/v1/frequentlyUsedDevice/delete", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }

                    }

                    @Override
                    public void onSuccess(Object o) {

                        if (callback != null) {
                            callback.argHttpSuccessCallback(o);
                        }
                    }
                });

    }

    /**
     * 对常用设备进行排序
     *
     * @param houseId
     * @param jsonSortArray
     * @param callback
     */
    public void modifyFrequentlyDeviceSort(String houseId, String jsonSortArray, final ArgHttpCallback callback) {

        // A null callback stops the request before it is built.
        if (callback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // Unlike modifyDeviceSort, no type is sent: only houseId and the serialized sort array go
        // to the frequently-used path.
        params.put("jsonSortArray", jsonSortArray);
        client.sServerInstance.modifyFrequentlyDeviceSort("/api/v1/frequentlyUsedDevice/modify", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }

                    @Override
                    public void onSuccess(Object o) {

                        callback.argHttpSuccessCallback(o);
                    }
                });
    }
}

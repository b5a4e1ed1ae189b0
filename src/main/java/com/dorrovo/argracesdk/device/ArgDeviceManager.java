/*
 * Keeps an in-memory map of devices by ID, wraps several device and alarm-threshold HTTP requests,
 * and turns pushed device messages into calls on one registered ArgDeviceListener.
 * notifyDeviceChange parses a JSON envelope whose "body" string carries a "method", then
 * dispatches on that method to online-state or property updates, device removal, alarms, upgrade
 * reports, gateway group changes, and scene or house removal. Those branches resolve devices
 * through getDevice, so the map filled by addDevice or configMutableDevices decides whether
 * listeners receive a device or null. Online-state messages are filtered per uuid against the last
 * accepted timestamp. Callback-style requests subscribe on the IO scheduler and forward the result
 * to the given ArgHttpCallback, while Observable-returning methods leave subscribing to the
 * caller.
 */
package com.dorrovo.argracesdk.device;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgDeviceListener;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.network.interceptor.CodeMachine;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle device management
 */
public class ArgDeviceManager {

    /**
     * Only one listener is held: addDeviceListener overwrites any earlier one. notifyDeviceChange
     * returns before parsing when this is null, so pushed messages, including the bind flag
     * update, are dropped while no listener is set.
     */
    public ArgDeviceListener deviceListener;
    /**
     * Keyed by device ID and null until addDevice creates it or configMutableDevices supplies one;
     * getDevices reports that state as null rather than an empty list. getDevices copies the
     * values while holding this map's monitor.
     */
    private Map<String,ArgDevice> deviceHashMap;
    /**
     * Holds, per device uuid, the lastTime string of the most recent accepted online-state
     * message; notifyDeviceChange uses it to drop older reports that arrive late.
     */
    private final Map<String, String> onlineStateWhen = new ConcurrentHashMap<>();
    /**
     * These method names are compared against the "method" field of pushed message bodies;
     * REGISTER is matched but its branch does nothing.
     */
    public static final String REGISTER = "thing.service.device.register";
    public static final String UNREGISTER1 = "thing.service.device.unregister.push.app";
    public static final String UNREGISTER2 = "thing.service.single.device.unregister";
    public static final String PROPERTY_CHANGE_REPORT = "thing.service.device.property.report";
    public static final String PROPERTY_CHANGE_ALARM = "thing.service.device.property.alarm";
    public static final String MESH_GROUP_ADD = "thing.service.ble.gateway.group.add";
    public static final String ZIGBEE_GROUP_ADD = "thing.service.zigbee.gateway.group.add";
    public static final String MESH_GROUP_REMOVE = "thing.service.ble.gateway.group.remove";
    public static final String ZIGBEE_GROUP_REMOVE = "thing.service.zigbee.gateway.group.remove";
    public static final String SCENE_REMOVE = "thing.service.scene.remove";
    public static final String HOUSE_REMOVE = "thing.service.house.delete.app";
    public static final String DEVICE_UPGRADE_REPORT = "thing.service.device.upgrade.report";

    public ArgDeviceManager() {
    }
    /**
     * Add device listener
     * @param listener
     */
    public void addDeviceListener(ArgDeviceListener listener) {
        this.deviceListener = listener;
    }

    /**
     * Remove device listener
     */
    public void removeDeviceListener() {
        this.deviceListener = null;
    }

    /**
     * Add device
     * @param device
     */
    public void addDevice(ArgDevice device) {
        // A null device is ignored rather than stored under a null key.
        if (device == null) {
            return;
        }
        // The map is created lazily; if configMutableDevices already supplied one, devices are
        // added into that caller's map.
        if (deviceHashMap == null) {
            deviceHashMap = new HashMap<>();
        }
        // A device with an ID already present replaces the earlier entry.
        deviceHashMap.put(device.getDeviceId(), device);
    }

    /**
     * Remove device
     * @param deviceId
     */
    public void removeDevice(String deviceId) {
        if (deviceHashMap == null) {
            return;
        }
        // Removal goes through the iterator so the entry can be deleted while iterating; since
        // keys are unique, at most one entry is removed, and an unknown ID changes nothing.
        Iterator<Map.Entry<String, ArgDevice>> iterator = deviceHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArgDevice> next = iterator.next();
            if (next.getKey().equals(deviceId)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Get devices handle
     * @return
     */
    public List<ArgDevice> getDevices(){
        // Callers must handle null here, which means no device map has been set up yet.
        if(deviceHashMap == null){
            return null;
        }
        synchronized (deviceHashMap){
            // Returns a snapshot list, so later adds or removals do not change it; order follows
            // HashMap iteration, not insertion.
            return  new ArrayList<ArgDevice>(deviceHashMap.values());
        }
    }
    /**
     * Get device handle
     * @param deviceId
     * @return
     */
    public ArgDevice getDevice(String deviceId) {
        // A null or empty ID never matches anything.
        if (deviceHashMap == null || TextUtils.isEmpty(deviceId)) {
            return null;
        }
        ArgDevice raceDevice = this.deviceHashMap.get(deviceId);
        // When the key lookup misses, the scan matches on each device's own getDeviceId, which
        // covers a map from configMutableDevices keyed by something else; with no break, the last
        // match wins.
        if (raceDevice == null) {
            for (Map.Entry<String, ArgDevice> entry : this.deviceHashMap.entrySet()) {
                ArgDevice device = entry.getValue();
                if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                    raceDevice = device;
                }
            }
        }
        return raceDevice;
    }

    /**
     * Get device list
     * @param houseId The home ID
     * @param roomId  The room ID
     * @return
     */
    public Observable<BaseResponse<List<ArgDevice>>> fetchDeviceList(String houseId, String roomId) {
        // Both IDs are put even when null. The request runs on the IO scheduler only once the
        // caller subscribes to the returned Observable.
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("roomId", roomId);
        return ArgHTTPClient.userServiceClient().sServerInstance.queryDeviceList("/api/device/equipment/list", params).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Modify device configuration
     * @param houseId
     * @param deviceInfo
     * @return
     */
    public Observable<BaseResponse<Object>> updateDeviceProperty(String houseId, ArgDeviceInfo deviceInfo) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // With a null deviceInfo the edit request carries only houseId.
        if (deviceInfo != null) {
            params.put("roomId", deviceInfo.getRoomId());
            params.put("name", deviceInfo.getName());
            params.put("groupAddr", deviceInfo.getGroupAddr());
            params.put("type",deviceInfo.getType());
            params.put("id",deviceInfo.getId());
            params.put("property",deviceInfo.getProperty());
        }
        return ArgHTTPClient.userServiceClient().sServerInstance.updateDeviceProperty("/api/device/equipment/edit", params).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Get family members
     * @param houseId
     * @param callback
     */
    public void fetchFamilyUsers(String houseId, final ArgHttpCallback callback) {
        // Without a callback no request is made at all.
        if (callback == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .fetchFamilyUsers("api/v1/house/get_house_users", params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    // No observeOn is applied, so these callbacks are not switched to the main
                    // thread by this code.
                    @Override
                    public void onSuccess(Object t) {
                        callback.argHttpSuccessCallback(t);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }
                });
    }

    /**
     * notify device change
     * Status change: online or offline
     * Property change
     */
    public void notifyDeviceChange(String deviceChangeContent) {
        // The raw message is logged even when no listener is set and the method returns right
        // after.
        Log.d("notifyDeviceChange==",""+deviceChangeContent);
        if (deviceListener == null) {
            return;
        }
        JSONObject topJsonObj;
        // Get json Object
        try {
            // Malformed top-level JSON is ignored without a log or callback.
            topJsonObj = new JSONObject(deviceChangeContent);
        } catch (JSONException e) {
            return;
        }
        // "body" is a JSON object encoded as a string inside the envelope; a missing body or any
        // later JSONException lands in the catch at the end and abandons the rest of the message.
        try {
            // Server MSG body
            JSONObject bodyJsonObj = new JSONObject(topJsonObj.getString("body"));
            if (!bodyJsonObj.has("method")) {
                String err = "msg has no key 'method'!";
                Log.e("Websocket", err);
                return;
            }
            String methodStr = bodyJsonObj.getString("method");
            String bindToken = "";
            if (bodyJsonObj.has("token")) {
                bindToken = bodyJsonObj.getString("token");
            }
            // The session is marked bound only for the bind method and only when the message token
            // equals the current session token.
            if (TextUtils.equals("thing.service.device.bind.push.app", methodStr) && TextUtils.equals(ArgSessionManager.sharedInstance().token, bindToken)) {
                ArgSessionManager.sharedInstance().isbind = true;
            }
            // Messages without a uuid use "" as the key for online-state tracking, and getDevice
            // returns null for it.
            String uuid = "";
            if (bodyJsonObj.has("uuid")) {
                uuid = bodyJsonObj.getString("uuid");
            }
            if (methodStr.equals(PROPERTY_CHANGE_REPORT)) {
                // Every body key except uuid and method is treated as a property whose value is a
                // JSON-object string with "value" and "when"; a key that is not such a string
                // throws JSONException and drops the whole message.
                Iterator<String> it = bodyJsonObj.keys();
                List<ArgDeviceChange> changes = new ArrayList<>();
                while (it.hasNext()) {
                    String property = it.next();
                    if (TextUtils.isEmpty(property) || property.equals("uuid") || property.equals("method")) {
                        continue;
                    }
                    // Either "online" or "onlineState" carries the online state as a JSON-object
                    // string with "value" and "lastTime".
                    if (property.equals("online") || property.equals("onlineState")) {
                        // Get device state
                        String onlineStateJsonStr = bodyJsonObj.getString(property);
                        JSONObject onlineStateJson = new JSONObject(onlineStateJsonStr);
                        String lastTime = onlineStateJson.optString("lastTime");

                        String onlineStateWhen = this.onlineStateWhen.get(uuid);
                        if (!TextUtils.isEmpty(onlineStateWhen)) {
                            // Timestamps are compared as strings with compareTo, so the order is
                            // only right when they have the same length. A stored "20" with an
                            // incoming "19" gives a positive result and returns, dropping this
                            // message, including any property changes already collected; equal
                            // timestamps pass.
                            if (onlineStateWhen.compareTo(lastTime) > 0) {
                                return;
                            }
                        }
                        // The accepted timestamp becomes the new baseline for this uuid, even when
                        // lastTime was absent and optString gave "".
                        this.onlineStateWhen.put(uuid, lastTime);


                        // Only the exact string "on" means online; any other value reports
                        // offline, and a missing "value" throws.
                        boolean online = onlineStateJson.getString("value").equals("on");
                        deviceListener.onDeviceStatusChange(online, uuid);
                        // The break skips the remaining keys, but property changes collected
                        // before it are still delivered below.
                        break;
                    } else {
                        // Properties
                        ArgDeviceChange deviceChange = new ArgDeviceChange();
                        deviceChange.setDeviceId(uuid);
                        deviceChange.setChangeProperty(property);
                        String changePropertyJsonStr = bodyJsonObj.getString(property);
                        JSONObject changePropertyJson = new JSONObject(changePropertyJsonStr);
                        deviceChange.setChangePropertyValue(changePropertyJson.getString("value"));
                        deviceChange.setWhen(changePropertyJson.getString("when"));
                        changes.add(deviceChange);
                    }
                }
                // The listener is only called when at least one property changed; the device is
                // null if the uuid is not in the map.
                if (!changes.isEmpty()) {
                    deviceListener.onDevicePropertyChange(getDevice(uuid), changes);
                }

            } else if (methodStr.equals(REGISTER)) {

            } else if (methodStr.equals(UNREGISTER1) || methodStr.equals(UNREGISTER2)) {
                // Delete device
                String jsData = bodyJsonObj.getString("data");
                // getString above throws when "data" is absent, so this check only guards an empty
                // string.
                if (!TextUtils.isEmpty(jsData)) {
                    JSONObject jsonObj = new JSONObject(jsData);
                    String rmeoveDeviceId = "";
                    if (jsonObj.has("deviceId")) {
                        rmeoveDeviceId = jsonObj.getString("deviceId");
                    }
                    // The listener is notified before the entry is removed so getDevice can still
                    // resolve the device; swapping the two calls would pass null.
                    deviceListener.onDeviceRemoveChange(getDevice(rmeoveDeviceId));
                    removeDevice(rmeoveDeviceId);
                }
            } else if (methodStr.equals(PROPERTY_CHANGE_ALARM)) {
                // If alarm exists, the content of the alarm is returned
                ArgDeviceAlarm arg_alarm = new ArgDeviceAlarm();

                // Alarm fields missing from the body are passed on as empty strings rather than
                // null.
                String houseName = "";
                if (bodyJsonObj.has("houseName")) {
                    houseName = bodyJsonObj.getString("houseName");
                }
                String alarmMsg = "";
                if (bodyJsonObj.has("alarmMsg")) {
                    alarmMsg = bodyJsonObj.getString("alarmMsg");
                }

                String subType = "";
                if (bodyJsonObj.has("subType")) {
                    // subType must be numeric in the message; 3 becomes "3", while a non-numeric
                    // value throws and drops the alarm.
                    subType = bodyJsonObj.getInt("subType")+"";
                }
                String time = "";
                if (bodyJsonObj.has("time")) {
                    time = bodyJsonObj.getString("time");
                }
                String title = "";
                if (bodyJsonObj.has("title")) {
                    title = bodyJsonObj.getString("title");
                }
                String type = "";
                if (bodyJsonObj.has("type")) {
                    type = bodyJsonObj.getString("type");
                }
                String roomName = "";
                if (bodyJsonObj.has("roomName")) {
                    roomName = bodyJsonObj.getString("roomName");
                }

                arg_alarm.setHouseName(houseName);
                arg_alarm.setAlarmMsg(alarmMsg);
                arg_alarm.setSubType(subType);
                arg_alarm.setTime(time);
                arg_alarm.setTitle(title);
                arg_alarm.setType(type);
                arg_alarm.setRoomName(roomName);
                deviceListener.onDeviceAlarm(getDevice(uuid), arg_alarm);

            } else if (methodStr.equals(DEVICE_UPGRADE_REPORT)) {
                // The upgrade payload is a JSON string under "data"; a missing key throws and ends
                // handling.
                String jsonStr = bodyJsonObj.getString("data");
                if (!TextUtils.isEmpty(jsonStr)) {
                    Gson gson = new Gson();
                    // Gson maps matching field names onto ArgDeviceUpgradeInfo; the listener is
                    // skipped if parsing yields null.
                    ArgDeviceUpgradeInfo bleUpgradeInfo = gson.fromJson(jsonStr, ArgDeviceUpgradeInfo.class);
                    if (bleUpgradeInfo != null) {
                        deviceListener.onDeviceUpgradeReport(bleUpgradeInfo);
                    }
                }
            } else if (methodStr.equals(MESH_GROUP_ADD) || methodStr.equals(ZIGBEE_GROUP_ADD)) {
                // The whole body is re-serialized and mapped onto the group-change object; the
                // boolean records whether this was an add or a remove, and the method string tells
                // mesh from Zigbee.
                onDeviceInMeshGroupChange(bodyJsonObj.toString(), true, methodStr);
            } else if (methodStr.equals(MESH_GROUP_REMOVE) || methodStr.equals(ZIGBEE_GROUP_REMOVE)) {
                onDeviceInMeshGroupChange(bodyJsonObj.toString(), false, methodStr);
            }else if(methodStr.equals(SCENE_REMOVE)){
                String houseId = bodyJsonObj.getString("houseId");
                // "sceneId" holds a JSON array encoded as a string, parsed here into a list of
                // scene IDs.
                List<String> sceneIds = GsonUtils.fromJson(bodyJsonObj.getString("sceneId"), new com.google.gson.reflect.TypeToken<List<String>>(){}.getType());
                deviceListener.onSceneRemoveChange(houseId, sceneIds);
            }else if(methodStr.equals(HOUSE_REMOVE)){
                String houseId = bodyJsonObj.getString("houseId");
                deviceListener.onHouseRemoved(houseId);
            }
        } catch (JSONException e) {
            // Listener calls already made for this message are not undone when a later step
            // throws.
            e.printStackTrace();
        }
    }


    /**
     * Maps the message body onto ArgMeshGroupDeviceChange, sets its add flag, and hands it to the
     * listener with the originating method name.
     */
    private void onDeviceInMeshGroupChange(String jsonStr, boolean isAdd, String method) {
        Gson gson = new Gson();
        ArgMeshGroupDeviceChange deviceChange = gson.fromJson(jsonStr,  ArgMeshGroupDeviceChange.class);
        deviceChange.setAdd(isAdd);
        deviceListener.onDeviceInMeshGroupChange(deviceChange,method);
    }

    /**
     * Get the device threshold
     *
     * @param deviceId
     */
    public void getWarnPropertyById(String deviceId,String houseId, final  ArgHttpCallback<List<ArgDeviceWarnProperty>> callback) {
        if(callback == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("houseId", houseId);
        // appKey and accessToken are added before signing so the signature covers them.
        params.put("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);
        params.put("accessToken", ArgSessionManager.sharedInstance().getAuthorization().getAccessToken());
        // The signature is computed over the parameters as they stand at this point; "sign" is
        // added afterwards and so is not part of its own input.
        String sign = CodeMachine.signByFormBody(null,params);
        params.put("sign",sign);
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .WarnPropertyList("api/device/alarm/list", params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgDeviceWarnProperty>>() {
                    @Override
                    public void onSuccess(List<ArgDeviceWarnProperty> t) {
                        callback.argHttpSuccessCallback(t);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }
                });

    }

    /**
     * Get scene related device threshold
     * @param sceneId
     * @param callback
     */
    public void getSeneWarnPropertyById(String sceneId, final  ArgHttpCallback<List<ArgDeviceWarnProperty>> callback) {
        if(callback == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Only the scene ID is sent; unlike the device threshold request, no sign parameter is
        // added here.
        params.put("sceneId", sceneId);
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .WarnSenePropertyList("/api/app/scene/action/linkage_warn/list", params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgDeviceWarnProperty>>() {
                    @Override
                    public void onSuccess(List<ArgDeviceWarnProperty> t) {
                        callback.argHttpSuccessCallback(t);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }
                });

    }

    /**
     *  Set the scene warning property device threshold
     * @param sceneId Scene ID
     * @param deviceWarnProperty Device object
     * @param callback
     */
    public void OpenOrCloseSeneWarnProperty(String sceneId, ArgDeviceWarnProperty deviceWarnProperty,
                                            final  ArgHttpCallback callback) {
        if(callback == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        // deviceWarnProperty must not be null; its fields are read directly, and enable is sent as
        // decimal text, so 1 becomes "1".
        params.put("deviceId",deviceWarnProperty.deviceId);
        params.put("property",deviceWarnProperty.property);
        params.put("enable",Integer.toString(deviceWarnProperty.enable));
        params.put("type",deviceWarnProperty.type);
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .openOrCloseSeneWarnProperty("/api/app/scene/action/linkage_warn/set", params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }
                });

    }

    /**
     * Set the device warning property threshold
     */
    public void OpenOrCloseWarnProperty(String deviceId, ArgDeviceWarnProperty deviceWarnProperty,
                                        final  ArgHttpCallback callback) {
        if(callback == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        // This device-level request reads different fields through getters than the scene variant:
        // propertyName, type and status, with status sent as decimal text.
        params.put("propertyName",deviceWarnProperty.getPropertyName());
        params.put("type",deviceWarnProperty.getType());
        params.put("status",String.valueOf(deviceWarnProperty.getStatus()));
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .openOrCloseWarnProperty("api/device/alarm/set", params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        callback.argHttpSuccessCallback(o);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }
                });

    }

    /**
     * Replace the managed device map
     * @param devices
     */
    public void configMutableDevices(Map<String,ArgDevice> devices){
        // The caller's map itself becomes the managed map, so later addDevice and removeDevice
        // calls change it; passing null returns the manager to its empty state, where getDevices
        // gives null and addDevice creates a new map.
        this.deviceHashMap = devices;
    }
}

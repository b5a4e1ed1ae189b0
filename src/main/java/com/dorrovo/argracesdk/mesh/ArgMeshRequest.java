/*
 * Wraps each mesh-related server endpoint in one asynchronous call. Every public method packs its
 * arguments into a fresh HashMap and passes that map, with a fixed API path, to a method on
 * ArgHTTPClient.userServiceClient().sServerInstance. It then subscribes on the RxJava io scheduler
 * and forwards the single outcome to the caller's ArgHttpCallback. The class has no fields, so
 * calls share no state through it. Methods return nothing and keep no subscription handle, so
 * results reach the caller only through the callback. A null callback is accepted: the request is
 * still made and its outcome is dropped.
 */
package com.dorrovo.argracesdk.mesh;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshDevicePic;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshKeys;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Each call builds its own local parameter map, so separate calls on one instance do not share
 * data through this object.
 */
public class ArgMeshRequest {

    /**
     * Requests the network and application keys for the house given by houseId, which is the only
     * parameter sent. On success the callback receives the decoded ArgMeshKeys object.
     */
    public void fetchMeshNetKeyAndAppKey(String houseId, final ArgHttpCallback<ArgMeshKeys> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // subscribeOn moves the request onto the io scheduler. No observeOn is applied in this
        // class, so the callback runs on whatever thread the observer is notified on, and code
        // inside it should not assume the main thread.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshNetKeyAndAppKey("/api/oem_app/house/query_ble_mesh_params",params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgMeshKeys>() {
                    // The failure path hands the ArgHTTPError to the callback unchanged, and every
                    // method below repeats this same pattern.
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // The null check lets callers fire and forget: with a null callback the
                        // request is still sent, but both outcomes are discarded.
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgMeshKeys data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Sends an opcode string for one device in a house. meshAddress goes as a plain integer, so an
     * address of 2 is sent as the number 2, unlike reportRawMeshProps, which formats its address
     * as hex text.
     */
    public void sendRawCmd(String houseId, int meshAddress, String opcode, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("meshAddress", meshAddress);
        params.put("opcode", opcode);
        ArgHTTPClient.userServiceClient().sServerInstance.sendRawCmd("/api/oem_app/ble_mesh_device/send_raw_cmd",params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Posts groupId and placeholderIds to the remote_join path. placeholderIds is passed as given,
     * so any list formatting is up to the caller.
     */
    public void joinMeshGroupRemote(int groupId,String placeholderIds, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("placeholderIds", placeholderIds);
        ArgHTTPClient.userServiceClient().sServerInstance.joinMeshGroupRemote("/api/oem_app/mesh_group/remote_join", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Takes the same parameters as joinMeshGroupRemote but posts to the plain join path. The two
     * methods differ only in service method and endpoint.
     */
    public void joinMeshGroup(int groupId,String placeholderIds, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("placeholderIds", placeholderIds);
        ArgHTTPClient.userServiceClient().sServerInstance.joinMeshGroup("/api/oem_app/mesh_group/join", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Counterpart of joinMeshGroupRemote for removal: it sends the same groupId and placeholderIds
     * pair to the remote_leave path.
     */
    public void leaveMeshGroupRemote(int groupId,String placeholderIds, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("placeholderIds", placeholderIds);
        ArgHTTPClient.userServiceClient().sServerInstance.leaveMeshGroupRemote("/api/oem_app/mesh_group/remote_leave", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Posts the same pair to the plain leave path. With the three methods above, it forms two
     * join/leave pairs that all share one parameter layout.
     */
    public void leaveMeshGroup(int groupId,String placeholderIds, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("placeholderIds", placeholderIds);
        ArgHTTPClient.userServiceClient().sServerInstance.leaveMeshGroup("/api/oem_app/mesh_group/leave", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Updates a group's name, room and isCommonGroup flag through the shared manageGroup service
     * method. removeMeshGroup also uses manageGroup, with a different path.
     */
    public void modifyGroupInfo(int groupId, String groupName, String roomId, int isCommonGroup, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("groupName", groupName);
        // roomId is optional: a null value leaves the key out of the request, while an empty
        // string is still sent as an empty roomId. isCommonGroup, by contrast, is always sent
        // here, even when negative, which differs from createMeshGroup.
        if (roomId != null) {
            params.put("roomId", roomId);
        }
        params.put("isCommonGroup", isCommonGroup);
        ArgHTTPClient.userServiceClient().sServerInstance.manageGroup("/api/oem_app/mesh_group/modify", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Sends only the property fields that have content, while groupId is always present. The
     * server receives whichever subset of props, command and propsMesh the caller filled in.
     */
    public void modifyMeshGroupProps(int groupId, String props, String command, String propsMesh, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // TextUtils.isEmpty is true for both null and the empty string, so each of the three
        // optional fields is skipped in either case. Example: props set, command empty and
        // propsMesh null yield a map holding just groupId and props.
        if (!TextUtils.isEmpty(props)) {
            params.put("props", props);
        }
        if (!TextUtils.isEmpty(command)) {
            params.put("command", command);
        }
        if (!TextUtils.isEmpty(propsMesh)) {
            params.put("propsMesh", propsMesh);
        }
        ArgHTTPClient.userServiceClient().sServerInstance.modifyMeshGroupProps("/api/oem_app/mesh_group/set_props", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Looks up groups in a house by their group addresses and returns one ArgMeshGroupInfo for the
     * whole list.
     */
    public void getMeshGroupInfo(String houseId, List<String> groupAddrList, final ArgHttpCallback<ArgMeshGroupInfo> callback) {
        Gson gson = new Gson();
        // The address list travels as one JSON string rather than as a list parameter. Example:
        // the list c001, c002 becomes the text ["c001","c002"]; an empty list becomes [] and a
        // null list becomes the text null.
        String groupAddrListStr = gson.toJson(groupAddrList);
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("groupAddrListStr", groupAddrListStr);
        ArgHTTPClient.userServiceClient().sServerInstance.getMeshGroupInfo("/api/oem_app/mesh_group/get_group_addr_list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgMeshGroupInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgMeshGroupInfo data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Reports the IV index and sequence number for the user's unicast address in a house. All
     * three values are sent as plain integers, and the server's ArgMeshProvisionerInfo reply is
     * passed back.
     */
    public void reportIVAndSN(String houseId, int userUnicastAddress, int ivIndex, int sequenceNumber, final ArgHttpCallback<ArgMeshProvisionerInfo> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("userUnicastAddress", userUnicastAddress);
        params.put("ivIndex", ivIndex);
        params.put("sequenceNumber", sequenceNumber);
        ArgHTTPClient.userServiceClient().sServerInstance.reportIVAndSN("/api/oem_app/ble_mesh_communication/report", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgMeshProvisionerInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgMeshProvisionerInfo data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Reports group property values as one opaque props string. Unlike modifyMeshGroupProps, props
     * is put into the map even when null or empty.
     */
    public void reportMeshGroupProps(int groupId, String props, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("props", props);
        ArgHTTPClient.userServiceClient().sServerInstance.reportMeshGroupProps("/api/oem_app/mesh_group/report_props", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Deletes a group by id, using manageGroup on the remove path; only groupId is sent.
     */
    public void removeMeshGroup(int groupId, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        ArgHTTPClient.userServiceClient().sServerInstance.manageGroup("/api/oem_app/mesh_group/remove", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Lists the devices in one group. The callback receives the decoded list of ArgMeshGroupDevice
     * entries.
     */
    public void queryMeshGroupDevice(int groupId, final ArgHttpCallback<List<ArgMeshGroupDevice>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        ArgHTTPClient.userServiceClient().sServerInstance.queryMeshGroupDevice("/api/oem_app/mesh_group/list_devices", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgMeshGroupDevice>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgMeshGroupDevice> data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Lists every group of a house, with houseId as the only parameter.
     */
    public void queryMeshGroup(String houseId, final ArgHttpCallback<List<ArgMeshGroup>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        ArgHTTPClient.userServiceClient().sServerInstance.queryMeshGroup("/api/oem_app/mesh_group/list", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgMeshGroup>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgMeshGroup> data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Reports one device's properties. deviceId and props are both put unconditionally, null
     * included.
     */
    public void reportMeshProps(String deviceId, String props, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("props", props);
        ArgHTTPClient.userServiceClient().sServerInstance.reportMeshProps("/api/oem_app/ble_mesh_device/report_props", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Sets a device's properties through the set_props path, using the same two parameters as
     * reportMeshProps. The two methods differ only in service method and path.
     */
    public void modifyMeshDeviceProps(String deviceId, String props, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("props", props);
        ArgHTTPClient.userServiceClient().sServerInstance.modifyMeshDeviceProps("/api/oem_app/ble_mesh_device/set_props", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Syncs raw property data for one device together with its mesh address. The %04x format pads
     * to at least four digits but never truncates: 2 gives 0002, 0x1A2B gives 1a2b, and 0x12345
     * gives 12345. A negative int such as -1 prints its 32-bit two's complement, ffffffff.
     */
    public void reportRawMeshProps(String deviceId, String props, int addr, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("props", props);
        // mesh address as four lowercase hex digits
        params.put("addr",String.format("%04x", addr));
        ArgHTTPClient.userServiceClient().sServerInstance.reportRawMeshProps("/api/oem_app/ble_mesh_device/sync_props", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Reports one props string for many devices at once. Unlike the other methods, its map is
     * typed String to String, because both values are already text when they are put.
     */
    public void reportBatchMeshProps(List<String> deviceId, String props, final ArgHttpCallback<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        // The device ids are packed into a JSON array string under the singular key deviceId.
        // Example: ids d1 and d2 are sent as ["d1","d2"], and a null list becomes the text null.
        params.put("deviceId", gson.toJson(deviceId));
        params.put("props", props);
        ArgHTTPClient.userServiceClient().sServerInstance.reportBatchMeshProps("/api/oem_app/ble_mesh_device/batch_report_props", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Creates a group in a house and returns the new ArgMeshGroup. houseId, groupName and tag are
     * always sent, and type, roomId and isCommonGroup are handled case by case below.
     */
    public void createMeshGroup(String houseId, String groupName, String tag, String type, String roomId, int isCommonGroup, final ArgHttpCallback<ArgMeshGroup> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("groupName", groupName);
        params.put("tag", tag);
        // A null or empty type falls back to "1", so the request always carries a type value.
        if (TextUtils.isEmpty(type)) {
            params.put("type", "1");
        } else {
            params.put("type", type);
        }
        if (roomId != null) {
            params.put("roomId", roomId);
        }
        // A negative isCommonGroup leaves the flag out of the request entirely, while 0 and above
        // are sent. Example: isCommonGroup -1 with a null roomId sends only houseId, groupName,
        // tag and type.
        if (isCommonGroup >= 0) {
            params.put("isCommonGroup", isCommonGroup);
        }
        ArgHTTPClient.userServiceClient().sServerInstance.createMeshGroup("/api/oem_app/mesh_group/create", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgMeshGroup>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgMeshGroup data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Fetches product pictures for the products named in uuidProductIds, which is passed as one
     * string exactly as given. The reply is a list of ArgMeshDevicePic.
     */
    public void fetchMeshDevicePic(String uuidProductIds, final ArgHttpCallback<List<ArgMeshDevicePic>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuidProductIds", uuidProductIds);
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshDevicePic("/api/oem_app/ble_mesh_product/by_uuid_product_ids", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<List<ArgMeshDevicePic>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgMeshDevicePic> data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }
    /**
     * Deletes a device through deleteDevice on the general device path, not through one of the
     * ble_mesh_device paths used elsewhere in this class.
     */
    public void removeDevice(String deviceId, final ArgHttpCallback<Object> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        ArgHTTPClient.userServiceClient().sServerInstance.deleteDevice("/api/oem_app/device/delete", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }

    /**
     * Fetches provisioning parameters for the device with this uuid. The result arrives as an
     * ArgMeshProvisionParams object.
     */
    public void fetchMeshProvisionParams(String uuid, final ArgHttpCallback<ArgMeshProvisionParams> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshProvisionParams("/api/oem_app/ble_mesh_device/query_provision_params", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgMeshProvisionParams>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgMeshProvisionParams data) {
                        if (callback != null) callback.argHttpSuccessCallback(data);
                    }

                });
    }


    /**
     * Requests a unicast address from the apply_unicast_address path for a device of productKey in
     * houseId. The returned ArgMeshAddress is passed to the callback.
     */
    public void fetchMeshAddress(String houseId, String productKey, final ArgHttpCallback<ArgMeshAddress> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("productKey", productKey);
        ArgHTTPClient.userServiceClient().sServerInstance.fetchMeshAddress("/api/oem_app/ble_mesh_device/apply_unicast_address", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<ArgMeshAddress>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) callback.argHttpFailureCallbak(error);
                    }

                    // The reply is named addressBean here, but it is forwarded unchanged, like
                    // every other success value.
                    @Override
                    public void onSuccess(ArgMeshAddress addressBean) {
                        if (callback != null) callback.argHttpSuccessCallback(addressBean);
                    }

                });
    }
}

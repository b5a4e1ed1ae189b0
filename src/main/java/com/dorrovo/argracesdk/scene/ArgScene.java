/*
 * Wraps the scene endpoints of the user service in callback methods. Each public method builds a
 * parameter map, calls the matching method on ArgHTTPClient.userServiceClient().sServerInstance
 * with an endpoint path, runs the request on the RxJava IO scheduler and passes the BaseObserver
 * outcome to the caller's ArgHttpCallback. The class holds no state, so calls are independent and
 * can be made in any order. The plain scene methods drop the call entirely when the callback is
 * null. The BLE mesh scene methods always send the request and only skip delivery when the
 * callback is null. Scene payloads travel as JSON strings, either serialized here with Gson or
 * parsed from a string the caller supplies.
 */
package com.dorrovo.argracesdk.scene;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataDetail;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataInfo;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataPoint;
import com.dorrovo.argracesdk.utils.LogUtil;

import helper.ParamUtils;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; each call creates its own parameter map and observer, so one instance can be
 * shared or a new one made per call.
 */
public class ArgScene {
    /**
     * 获取所有产品属性
     * @param productKey
     * @param callback
     */
    public void fetchProductPropertys(String productKey, final ArgHttpCallback<List<ArgDeviceProperty>> callback) {
        // A null callback means the request is never sent, because nothing could receive its
        // result.
        if (null == callback) return;
        HashMap params = ParamUtils.mapOf("productKey", productKey);
        // The language is read from the session singleton at call time, so the request carries
        // whatever language is set at that moment; this line needs ArgSessionManager's
        // systemSettings to be set up before the call.
        params.put("language", ArgSessionManager.sharedInstance().systemSettings.languageType.getValue());
        // subscribeOn moves the request onto the IO scheduler, and nothing here switches delivery
        // back, so the callback runs on whatever thread the response is emitted on and UI work
        // needs its own thread switch.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchProductPropertys("/api/oem_app/product/property/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgDeviceProperty>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // Failures are passed through as the ArgHTTPError that BaseObserver hands
                        // over, without wrapping or retry.
                        callback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgDeviceProperty> propertyList) {
                        callback.argHttpSuccessCallback(propertyList);
                    }
                });
    }

    /**
     * 创建一个场景
     * @param point
     * @param callback
     */
    public void createNewScene(ArgSceneDataPoint point, final ArgHttpCallback<Object> callback){

        // Same early exit as the other plain scene methods: without a callback no scene is
        // created.
        if(callback == null){
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        // The whole point object is serialized into one string field, so the server receives a
        // single form value named sceneParam rather than separate fields; a null point serializes
        // to the text null.
        String s = new Gson().toJson(point);
        map.put("sceneParam",s);
        // Serializes the point a second time for the debug log, prefixed with two equals signs; it
        // is the same text that is sent in sceneParam.
        LogUtil.d("==" + new Gson().toJson(point));
        // The create result is typed as Object, so success hands back whatever the response body
        // maps to without a fixed shape.
        ArgHTTPClient.userServiceClient().sServerInstance.createNewScene("/api/oem_app/scene/create",map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(Object o) {
                callback.argHttpSuccessCallback(o);
            }
        });
    }

    /**
     * 获取指定家庭下的常用场景列表
     * @param sceneID 家庭ID
     * @param callback
     */
    public void fetchFrequentlySceneList(String sceneID, final ArgHttpCallback<List<ArgSceneDataInfo>> callback){
        if(callback == null){
            return;
        }
        // The sceneID argument is sent under the key houseId, as the parameter doc describes it as
        // the house ID.
        HashMap map = ParamUtils.mapOf("houseId",sceneID);
        // The flag is put as a Boolean here, whereas the mesh list methods send isCommonScene as
        // the strings 1 or 0; keep each form as it is for its endpoint.
        map.put("isCommonScene",true);
        // Same path as fetchSceneList; only the isCommonScene value differs, true here for
        // frequently used scenes.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchFrequentlySceneList("/api/oem_app/scene/list",map)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgSceneDataInfo>>() {

                    // onSuccess is declared before onFailure in this observer; the order of the
                    // overrides has no effect on which one runs.
                    @Override
                    public void onSuccess(List<ArgSceneDataInfo> argSceneDataInfoList) {
                        callback.argHttpSuccessCallback(argSceneDataInfoList);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.argHttpFailureCallbak(error);
                    }
                });
    }
    /**
     * 获取指定家庭下的非常用场景列表
     * @param sceneID 家庭ID
     * @param callback
     */
    public void fetchSceneList(String sceneID, final ArgHttpCallback<List<ArgSceneDataInfo>> callback){
        if(callback == null){
            return;
        }
        HashMap map = ParamUtils.mapOf("houseId",sceneID);
        // false selects the non-frequent scenes from the same list endpoint that
        // fetchFrequentlySceneList uses with true.
        map.put("isCommonScene",false);
        ArgHTTPClient.userServiceClient().sServerInstance.fetchSceneList("/api/oem_app/scene/list",map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<ArgSceneDataInfo>>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(List<ArgSceneDataInfo> argSceneDataInfoList) {
                callback.argHttpSuccessCallback(argSceneDataInfoList);
            }
        });
    }

    /**
     * 根据场景ID删除指定场景
     * @param sceneID
     * @param callback
     */
    public void deleteScene(String sceneID,final ArgHttpCallback<Object> callback){
        if(callback == null){
            return;
        }
        // The request carries just the scene ID under the key sceneId, the same key used by the
        // detail and execute calls.
        HashMap map = ParamUtils.mapOf("sceneId",sceneID);
        ArgHTTPClient.userServiceClient().sServerInstance.deleteScene("/api/oem_app/scene/delete",map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(Object o) {
                callback.argHttpSuccessCallback(o);
            }
        });
    }

    /**
     * 根据场景ID获取场景详情
     * @param sceneID
     * @param callback
     */
    public void fetchSceneDetailInfo(String sceneID,final ArgHttpCallback<ArgSceneDataDetail> callback){
        if(callback == null){
            return;
        }
        HashMap map = ParamUtils.mapOf("sceneId",sceneID);
        // The detail response is typed as ArgSceneDataDetail, unlike the Object results of create,
        // update and delete.
        ArgHTTPClient.userServiceClient().sServerInstance.fetchSceneDetailInfo("/api/oem_app/scene/detail",map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<ArgSceneDataDetail>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(ArgSceneDataDetail detail) {
                callback.argHttpSuccessCallback(detail);
            }
        });
    }
    /**
     * 更新场景
     * @param point
     * @param callback
     */
    public void updateScene(ArgSceneDataPoint point,final ArgHttpCallback<Object> callback){

        if(callback == null){
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        // Same encoding as createNewScene: the point goes out as one JSON string under sceneParam,
        // and no separate scene ID is added, so any identification of the scene has to be inside
        // the serialized point.
        String s = new Gson().toJson(point);
        map.put("sceneParam",s);
        // Unlike createNewScene, no debug log of the payload is written before sending.
        ArgHTTPClient.userServiceClient().sServerInstance.updateScene("/api/oem_app/scene/update",map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(Object o) {
                callback.argHttpSuccessCallback(o);
            }
        });
    }
    /**
     * 执行指定场景
     * @param sceneID
     * @param callback
     */
    public void executeScene(String sceneID,final ArgHttpCallback<Object> callback){
        if(callback == null){
            return;
        }
        // Execution is requested by scene ID alone; the result comes back as Object, while
        // executeBleMeshScene returns a list of ArgSceneResult.
        HashMap map = ParamUtils.mapOf("sceneId",sceneID);
        ArgHTTPClient.userServiceClient().sServerInstance.executeScene("/api/oem_app/scene/execute",map).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(Object o) {
                callback.argHttpSuccessCallback(o);
            }
        });
    }

    /**
     * 获取手动场景列表
     * @param houseId
     * @param callback
     */
    public void fetchManualSceneList(String houseId, ArgHttpCallback<List<ArgMeshSceneInfo>> callback) {
        // This method and the other mesh methods below do not return early on a null callback.
        HashMap params = ParamUtils.mapOf("houseId", houseId);
        // Builds the same parameter set that fetchBleMeshSceneList would build for the Manual type
        // with isCommonScene false.
        params.put("type", ArgSceneInfo.ArgSceneType.Manual.getType());
        // The string 0 marks non-frequent scenes on the mesh list endpoint, rather than the
        // Boolean form that fetchSceneList sends.
        params.put("isCommonScene", "0");
        ArgHTTPClient.userServiceClient().sServerInstance.fetchBleMeshSceneList("/api/oem_app/ble_mesh_scene/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgMeshSceneInfo>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        // The callback is checked at delivery instead of up front, so with a null
                        // callback the request still runs but its outcome is dropped.
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ArgMeshSceneInfo> meshSceneInfoList) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(meshSceneInfoList);
                        }
                    }
                });
    }

    /**
     * Mesh场景列表请求
     * @param houseId 家庭ID
     * @param type 场景类型
     * @param isCommonScene 是否常用
     * @param callback
     */
    public void fetchBleMeshSceneList(String houseId, int type, boolean isCommonScene, final ArgHttpCallback<List<ArgMeshSceneInfo>> callback){
        // The three inputs map one to one onto the houseId, type and isCommonScene request fields.
        HashMap params = ParamUtils.mapOf("houseId", houseId);
        // type is boxed as an Integer here, while fetchManualSceneList fills the same key from
        // ArgSceneType.Manual.
        params.put("type", type);
        // The boolean is turned into a string flag, so true is sent as 1 and false as 0.
        params.put("isCommonScene", isCommonScene ? "1" : "0");
        ArgHTTPClient.userServiceClient().sServerInstance.fetchBleMeshSceneList("/api/oem_app/ble_mesh_scene/list", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgMeshSceneInfo>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ArgMeshSceneInfo> meshScenes) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(meshScenes);
                        }
                    }
                });
    }

    /**
     * Mesh场景详情请求
     * @param sceneId 场景ID
     * @param callback
     */
    public void fetchBleMeshSceneDetail(String sceneId, final ArgHttpCallback<Object> callback){
        // Only the scene ID is sent, under the key sceneId, to the mesh info path.
        HashMap params = ParamUtils.mapOf("sceneId", sceneId);
        ArgHTTPClient.userServiceClient().sServerInstance.fetchBleMeshSceneDetail("/api/oem_app/ble_mesh_scene/info", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // The detail result is left as Object, so callers must interpret its shape
                        // themselves.
                        if (callback != null) {
                            callback.argHttpSuccessCallback(obj);
                        }
                    }
                });
    }

    /**
     * Mesh场景新增请求
     * @param meshSceneOwn
     * @param callback
     */
    public void createBleMeshScene(String meshSceneOwn, final ArgHttpCallback<Object> callback) {
        // The caller's JSON string is parsed with Gson into a Map while the arguments are
        // evaluated, on the calling thread and before subscribeOn applies. Malformed JSON
        // therefore throws here instead of reaching onFailure, and a null string gives a null map.
        // JSON numbers become doubles, so a field given as 1 in the string is sent as 1.0.
        ArgHTTPClient.userServiceClient().sServerInstance.createBleMeshScene("/api/oem_app/ble_mesh_scene/create", (Map) new Gson().fromJson(meshSceneOwn, Map.class))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object meshSceneInfo) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(meshSceneInfo);
                        }
                    }
                });
    }


    /**
     * Mesh场景编辑请求
     * @param meshSceneOwn
     * @param callback
     */
    public void editBleMeshScene(String meshSceneOwn, final ArgHttpCallback<Object> callback) {
        // Same parsing as createBleMeshScene, with the same number and error behaviour; only the
        // edit path differs, and the scene to edit must be identified inside the JSON, since no
        // separate ID is added.
        ArgHTTPClient.userServiceClient().sServerInstance.editBleMeshScene("/api/oem_app/ble_mesh_scene/edit", (Map) new Gson().fromJson(meshSceneOwn, Map.class))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(obj);
                        }
                    }
                });
    }

    /**
     * Mesh场景删除请求
     * @param sceneId 场景ID
     * @param callback
     */
    public void deleteBleMeshScene(String sceneId, final ArgHttpCallback<Object> callback){
        // Deletion sends only the scene ID under sceneId, the key the plain deleteScene also uses,
        // but on the mesh delete path.
        HashMap params = ParamUtils.mapOf("sceneId", sceneId);
        ArgHTTPClient.userServiceClient().sServerInstance.deleteBleMeshScene("/api/oem_app/ble_mesh_scene/delete", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(obj);
                        }
                    }
                });
    }

    /**
     * Mesh场景使能请求
     * @param sceneId 场景ID
     * @param enable 使能
     * @param callback
     */
    public void enableBleMeshScene(String sceneId, boolean enable, final ArgHttpCallback<Object> callback){
        HashMap params = ParamUtils.mapOf("sceneId", sceneId);
        // The flag is sent as 1 for enabled and 0 for disabled, the same 1/0 convention as the
        // mesh list requests.
        params.put("enable", enable ? "1" : "0");
        // Only sceneId and enable are sent to the update_status path; no other scene fields go
        // with this request.
        ArgHTTPClient.userServiceClient().sServerInstance.enableBleMeshScene("/api/oem_app/ble_mesh_scene/update_status", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(obj);
                        }
                    }
                });
    }

    /**
     * Mesh场景执行请求
     * @param sceneId 场景ID
     * @param callback
     */
    public void executeBleMeshScene(String sceneId, final ArgHttpCallback<List<ArgSceneResult>> callback){
        HashMap params = ParamUtils.mapOf("sceneId", sceneId);
        // The execution result is typed as a list of ArgSceneResult, which reaches the callback
        // unchanged when one is given.
        ArgHTTPClient.userServiceClient().sServerInstance.executeBleMeshScene("/api/oem_app/ble_mesh_scene/execute", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgSceneResult>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(error);
                        }
                    }

                    @Override
                    public void onSuccess(List<ArgSceneResult> sceneResults) {
                        if (callback != null) {
                            callback.argHttpSuccessCallback(sceneResults);
                        }
                    }
                });
    }
}

/*
 * Declares the Retrofit HTTP interface the SDK uses to reach its backend for accounts, houses and
 * rooms, devices, scenes, mesh groups, schedules, firmware upgrades, messages and gateway
 * sub-devices. Every method except the weather lookup takes its endpoint path at call time through
 * an encoded @Path placeholder that makes up the whole relative URL. That lets one interface serve
 * any route, resolved against the base URL set wherever Retrofit builds this service. Most calls
 * are form-encoded POSTs whose @FieldMap becomes the request body, and a few are GETs with a
 * @QueryMap. Each call returns an RxJava Observable, mostly wrapping a BaseResponse whose type
 * argument decides what the converter deserializes the payload into.
 */
package com.dorrovo.argracesdk.network.service;

import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;
import com.dorrovo.argracesdk.device.ArgDeviceWarnProperty;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgGateWayCandidateNode;
import com.dorrovo.argracesdk.device.entity.ArgGateWayDetail;
import com.dorrovo.argracesdk.device.entity.ArgSingleCreateDeviceInfo;
import com.dorrovo.argracesdk.device.entity.timer.ArgScheduleDetail;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgFrequentDevice;
import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseListInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgOSSConfig;
import com.dorrovo.argracesdk.login.entity.AgreementVersion;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshDevicePic;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDevice;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupInfo;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshKeys;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionerInfo;
import com.dorrovo.argracesdk.message.entity.ArgPushDeviceMessage;
import com.dorrovo.argracesdk.message.entity.ArgPushMessage;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.product.entity.ArgCoverProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;
import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgMeshSceneInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneResult;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataDetail;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 通用网络请求接口
 */
public interface CommonService {
    /**
     * url 动态
     */
    @GET("{xxxUrl}")
    Observable<ArgOSSConfig> fetchOSSToken(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @QueryMap Map<String, String> params);

    /**
     * GET counterpart of the form POSTs: the params map is appended as query-string pairs rather
     * than sent as a body. Retrofit throws IllegalArgumentException for a null map, key or value,
     * and an empty map adds no query string. Because the path is encoded=true, a value such as
     * "user/info" keeps its slash, and a leading "/" replaces the base URL's path instead of
     * appending to it.
     */
    @GET("{xxxUrl}")
    Observable<BaseResponse<Object>> getInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @QueryMap Map<String, String> params);

    /**
     * Generic form POST with an untyped payload. Object values are turned into text by the
     * registered string converter, which is toString() by default, so an Integer 5 goes out as
     * key=5 and a List goes out as its toString text.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> post(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Same request shape as post, but the raw BaseResponse leaves the payload type open, so
     * callers must cast or convert whatever the converter produces.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse> httpRequest(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Overload of post, chosen by its third argument. Each header map entry is added to this
     * request only, with its value stringified like a field, and a null header name or value makes
     * Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> post(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params,
                                          @HeaderMap Map<String, Object> headers);
    /**
     * Typed variant: the converter must build a List of ArgDeviceProperty from the payload, so a
     * payload of a different shape fails during conversion instead of reaching the caller.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceProperty>>> fetchProductPropertys(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * 一键配网相关
     */

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchDevicePropertys(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Takes String-valued fields and yields one ArgDevice. registerDevice further down takes
     * Object-valued fields and yields ArgDeviceInfo, so choose between them by the result type the
     * caller needs.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDevice>> reigsterDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Field values must already be strings, so callers convert numeric or boolean property values
     * before putting them in the map.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDevicePropertys(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    //邮箱注册
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> userRegister(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields a String payload, the same type as userRegister just above, which it otherwise
     * matches in request shape.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> userEmailRegister(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Unlike the other account calls, it accepts Object-valued fields, each stringified by the
     * converter before form encoding.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> userUnRegister(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Yields a String payload; resetPwdCode below yields a Boolean from an identically shaped
     * request.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> resetPwd(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Boolean payload, the same type as fetchEmailAuthCode and registerAuthCode.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Boolean>> resetPwdCode(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Same request and result shape as resetPwd, but it posts to whatever path the caller
     * supplies.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<String>> emailPasswordReset(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Yields ArgAuthorization, the type also returned by login, oneKeyLogin and refreshToken, so a
     * single handler can process the result of any of these routes.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> emailLogin(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Boolean payload. Because the map is String-valued, form encoding percent-escapes characters
     * such as "@" in an address field.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Boolean>> fetchEmailAuthCode(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Credentials travel as form-encoded fields in the POST body rather than in the URL query
     * string.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> login(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Same request and ArgAuthorization result shape as login.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> oneKeyLogin(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Although it is a read, it is sent as a POST, so its parameters stay in the form body and out
     * of the URL.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgUser>> fetchUserInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields ArgUser, the same type as fetchUserInfo, so the response can be handled like a fresh
     * profile read.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgUser>> updateUserInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * The payload is converted into a List of ArgDevice.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDevice>>> queryDeviceList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Boolean payload, like fetchEmailAuthCode.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Boolean>> registerAuthCode(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields ArgAuthorization, the same type as the login calls.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgAuthorization>> refreshToken(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    @GET("https://free-api.heweather.net/s6/weather/now")
    Observable<ArgWeatherInfo> getWeatherInfo(@Query("location") String location,
                                              @Query("lang") String lang,
                                              @Query("key") String key);





    /**
     * The payload is converted into one ArgUpdateModel.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgUpdateModel>> getUpdateInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * The payload is converted into one ArgProductUIDownloadInfo.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgProductUIDownloadInfo>> fetchProductUIVersion(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                             @FieldMap Map<String, String> params);


    /**
     * Object-valued fields are stringified per entry, so nested structures must be serialized by
     * the caller first or they are sent as toString text.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Untyped payload; callers only get success or failure through the BaseResponse wrapper and
     * the Observable.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * The payload is left as Object, so callers must interpret the answer themselves.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> isOwner(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Object-valued map; an ordering passed as a collection would be sent as its toString form, so
     * callers should supply it already encoded.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyFrequentlyDeviceSort(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * 房屋相关接口
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchFamilyUsers(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> addHouseShareUser(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteHouse(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Same request shape as addHouseShareUser, with the route chosen by the path argument.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> removeHouseShareUser(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyHouseName(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Despite returning one ArgCoverProductInfo rather than a list, the object is what the
     * converter builds from the payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgCoverProductInfo>> fetchProductList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteRoom(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields one ArgHouseInfo, the element type of fetchSimpleHouseList.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgHouseInfo>> createNewHouse(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Takes Object-valued fields, unlike createNewHouse, and yields one ArgRoomInfo, the element
     * type of roomList.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgRoomInfo>> createNewRoom(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> initNewHouse(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields a single ArgHouseListInfo object, whereas fetchSimpleHouseList below yields a bare
     * list of ArgHouseInfo.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgHouseListInfo>> fetchHouseList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * The payload must be a list convertible to ArgHouseInfo elements.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgHouseInfo>>> fetchSimpleHouseList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * The payload must be a list convertible to ArgRoomInfo elements.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgRoomInfo>>> roomList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> roomModify(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * The payload is converted into one ArgHouseDetail.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgHouseDetail>> fetchHouseDetailInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Object-valued fields; see reigsterDevice above for the String-valued variant that yields
     * ArgDevice.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDeviceInfo>> registerDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    //获取常用设备
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgFrequentDevice>>> frequentlyUsedDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * 设备排序
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceSort(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * 房间排序
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyRoomSort(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //创建场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> createNewScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //执行场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> executeScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //更新场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> updateScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //删除场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //    报警信息
    @GET("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceWarnProperty>>> WarnPropertyList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @QueryMap Map<String, String> params);

    /**
     * Same result type as WarnPropertyList just above, but sent as a form POST body instead of GET
     * query parameters.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceWarnProperty>>> WarnSenePropertyList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> openOrCloseWarnProperty(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Same request shape as openOrCloseWarnProperty.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> openOrCloseSeneWarnProperty(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //设置设备时区
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deviceTimerZoneSetting(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);




    /**
     * Generic Object-valued form POST; the untyped payload must be interpreted by the caller.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getBackObject(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * The payload must be a list of ArgSceneDataInfo; fetchFrequentlySceneList below yields the
     * same element type.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgSceneDataInfo>>> fetchSceneList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    //创建Mesh分组
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshGroup>> createMeshGroup(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    //地址申请
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshAddress>> fetchMeshAddress(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * The payload is converted into one ArgMeshKeys object.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshKeys>> fetchMeshNetKeyAndAppKey(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Untyped payload from an Object-valued form POST.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getKeyLists(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * The payload is converted into one ArgMeshProvisionParams.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshProvisionParams>> fetchMeshProvisionParams(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Object-valued form POST; joinMeshGroup further down has the same signature, so only the path
     * argument tells the two apart.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> joinMeshGroupRemote(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

//离开分组

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> leaveMeshGroupRemote(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportMeshGroupProps(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


//创建场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> createBleMeshScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    //修改场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> editBleMeshScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

//获取场景详情
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchBleMeshSceneDetail(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Unlike fetchBleMeshSceneDetail above, the payload here is typed as a list of
     * ArgMeshSceneInfo.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshSceneInfo>>> fetchBleMeshSceneList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    //删除场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteBleMeshScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    //启用场景
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> enableBleMeshScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    //execScene
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgSceneResult>>> executeBleMeshScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportOtaVersion(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Takes String values, unlike reportMeshProps and reportRawMeshProps, which take Object
     * values.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportBatchMeshProps(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Object-valued form POST whose payload becomes one ArgMeshProvisionerInfo.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshProvisionerInfo>> reportIVAndSN(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> manageGroup(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

//getMeshGroupInfo

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgMeshGroupInfo>> getMeshGroupInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * The payload must be a list of ArgMeshDevicePic.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshDevicePic>>> fetchMeshDevicePic(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Object-valued fields are stringified per entry by the converter.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportMeshProps(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * The payload must be a list of ArgMeshGroupDevice.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshGroupDevice>>> queryMeshGroupDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Same request shape as reportMeshProps.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reportRawMeshProps(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Untyped payload from an Object-valued form POST.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> getPanelScene(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * The payload must be a list of ArgMeshGroup, the type createMeshGroup returns singly.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgMeshGroup>>> queryMeshGroup(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Object-valued form POST; values are sent as their string forms.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> sendRawCmd(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);
    /**
     * The payload is converted into one AgreementVersion.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<AgreementVersion>> queryAgreementVersion(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> confirmAgreement(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

//ota 查询
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgDeviceVersion>>> checkDeviceUpgradeList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> confirmDeviceUpgrade(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields one ArgDeviceUpgradeStatus per call, so repeated calls are needed to follow the
     * progress.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgDeviceUpgradeStatus>> checkDeviceUpgradeProgress(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteOneKeyDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> doDeviceRelevance(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Same element type as fetchSceneList.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgSceneDataInfo>>> fetchFrequentlySceneList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Although its name describes a list, the payload is left as Object and must be converted by
     * the caller.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> queryOneKeyDeviceList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> accountDataDelete(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Same request shape as modifyDeviceToUnFrequently below; only the path chooses the route.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceToFrequently(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyDeviceToUnFrequently(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> addOneKeyDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Same signature as joinMeshGroupRemote.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> joinMeshGroup(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);
    /**
     * Same signature as leaveMeshGroupRemote.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> leaveMeshGroup(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyMeshGroupProps(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);

    /**
     * Same shape as modifyMeshGroupProps.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifyMeshDeviceProps(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * Object-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> updateDeviceProperty(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, Object> params);


    /**
     * scene
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgSceneDataDetail>> fetchSceneDetailInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * schedule
     */

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgScheduleDetail>>> fetchScheduleList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    /**
     * Yields the ArgScheduleDetail built from the payload, the same element type listed by
     * fetchScheduleList.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgScheduleDetail>> addSchedule(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Same request and result shape as addSchedule.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgScheduleDetail>> updateSchedule(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> deleteSchedule(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Product guide
     */

    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgProductGuide>>> fetchProductGuide(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    //message list
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgPushMessage>> messagePushList(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    /**
     * Yields one ArgPushDeviceMessage, whereas messagePushList yields an ArgPushMessage.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgPushDeviceMessage>> messagePushDetail(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);


    //温湿度历史记录
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchDeviceTemHumHistoryLog(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //查询设备属性历史
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> fetchDevicePropertyHistoryLog(@Path(value = "xxxUrl", encoded = true) String xxxUrl, @FieldMap Map<String, String> params);

    //网关子设备相关接口
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> startGateWayDeviceBinding(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                               @FieldMap Map<String, String> params);

    /**
     * The payload must be a list of ArgGateWayCandidateNode, the same element type as
     * getsubDeviceList.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgGateWayCandidateNode>>> fetchCandidateList(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                               @FieldMap Map<String, String> params);


    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> reigsterGatewayDevice(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                           @FieldMap Map<String, String> params);

    /**
     * Yields one ArgGateWayDetail object rather than a list.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgGateWayDetail>> fetchDeviceNodeList(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                    @FieldMap Map<String, String> params);

    /**
     * Same element type as fetchCandidateList.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<List<ArgGateWayCandidateNode>>> getsubDeviceList(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                    @FieldMap Map<String, String> params);

    /**
     * String-valued form POST with an untyped payload.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> modifySubDeviceInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                    @FieldMap Map<String, String> params);


    /**
     * The payload is converted into one ArgSingleCreateDeviceInfo.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgSingleCreateDeviceInfo>> connectSingleDeviceToService(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                                     @FieldMap Map<String, String> params);

    /**
     * The payload is converted into one ArgRemoteControlInfo.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<ArgRemoteControlInfo>> fetchRemoteControlInfo(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                           @FieldMap Map<String, String> params);

    /**
     * Declares the field map's value type as a wildcard and leaves the payload untyped.
     */
    @FormUrlEncoded
    @POST("{xxxUrl}")
    Observable<BaseResponse<Object>> connectDeviceToService(@Path(value = "xxxUrl", encoded = true) String xxxUrl,
                                                            @FieldMap Map<String, ?> params);


}

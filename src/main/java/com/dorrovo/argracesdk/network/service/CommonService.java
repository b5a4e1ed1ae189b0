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

import h.a.g_2;

import java.util.List;
import java.util.Map;

import n.s.d_2;
import n.s.e_2;
import n.s.f_2;
import n.s.j_2;
import n.s.o;
import n.s.s;
import n.s.t;
import n.s.u;

/**
 * 通用网络请求接口
 */
public interface CommonService {
    /**
     * url 动态
     */
    @f_2("{xxxUrl}")
    g_2<ArgOSSConfig> fetchOSSToken(@s(value = "xxxUrl", encoded = true) String xxxUrl, @u Map<String, String> params);

    /**
     * Unlike fetchOSSToken, the reply is wrapped in BaseResponse with an Object payload, so
     * callers have to interpret the payload themselves.
     */
    @f_2("{xxxUrl}")
    g_2<BaseResponse<Object>> getInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @u Map<String, String> params);

    /**
     * Every platform call takes its path as the first argument, so a method name does not fix the
     * server operation. The same method given a different path reaches a different operation, and
     * two methods with identical signatures differ only by the path their callers pass.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> post(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    /**
     * Same shape as post, but the result is the raw BaseResponse with no type argument. Callers
     * get no compile-time type for the payload and must cast it themselves.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse> httpRequest(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    /**
     * Overload of post with a third map of headers for a single request. The two overloads differ
     * only by this parameter, so removing either changes which calls compile.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> post(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params,
                                          @j_2 Map<String, Object> headers);
    /**
     * The property list comes back typed as ArgDeviceProperty. fetchDevicePropertys below takes
     * the same String map but returns an untyped payload.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgDeviceProperty>>> fetchProductPropertys(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * 一键配网相关
     */

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> fetchDevicePropertys(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * This is a different method from registerDevice further down. This one takes String values
     * and yields ArgDevice. The other takes Object values and yields ArgDeviceInfo. Choose by the
     * response type needed.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgDevice>> reigsterDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyDevicePropertys(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    //邮箱注册
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<String>> userRegister(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Same signature and String payload as userRegister; only the path passed in tells the two
     * apart.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<String>> userEmailRegister(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Takes an Object-valued map, unlike the other account calls, so non-String values can be put
     * in the body map here.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> userUnRegister(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<String>> resetPwd(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Returns a Boolean payload, while resetPwd and emailPasswordReset return a String.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Boolean>> resetPwdCode(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<String>> emailPasswordReset(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgAuthorization>> emailLogin(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Boolean>> fetchEmailAuthCode(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgAuthorization>> login(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgAuthorization>> oneKeyLogin(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgUser>> fetchUserInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgUser>> updateUserInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgDevice>>> queryDeviceList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Boolean>> registerAuthCode(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Returns the same ArgAuthorization type as login, emailLogin and oneKeyLogin, so one handler
     * can store the result of any of them.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgAuthorization>> refreshToken(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * The endpoint is fixed in this declaration instead of coming from the caller, so it is the
     * only call here that ignores the per-call path. The reply is read straight into
     * ArgWeatherInfo without the BaseResponse wrapper used by the platform calls. Location,
     * language and key are passed as three separate named values.
     */
    @f_2("https://free-api.heweather.net/s6/weather/now")
    g_2<ArgWeatherInfo> getWeatherInfo(@t("location") String location,
                                              @t("lang") String lang,
                                              @t("key") String key);





    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgUpdateModel>> getUpdateInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgProductUIDownloadInfo>> fetchProductUIVersion(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                             @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyDeviceInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> isOwner(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyFrequentlyDeviceSort(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * 房屋相关接口
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> fetchFamilyUsers(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> addHouseShareUser(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteHouse(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> removeHouseShareUser(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyHouseName(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgCoverProductInfo>> fetchProductList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteRoom(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgHouseInfo>> createNewHouse(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Takes an Object-valued map, while createNewHouse takes only String values.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgRoomInfo>> createNewRoom(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> initNewHouse(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgHouseListInfo>> fetchHouseList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgHouseInfo>>> fetchSimpleHouseList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgRoomInfo>>> roomList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> roomModify(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgHouseDetail>> fetchHouseDetailInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Takes Object values and yields ArgDeviceInfo, unlike reigsterDevice, which takes String
     * values and yields ArgDevice.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgDeviceInfo>> registerDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    //获取常用设备
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgFrequentDevice>>> frequentlyUsedDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * 设备排序
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyDeviceSort(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * 房间排序
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyRoomSort(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //创建场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> createNewScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //执行场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> executeScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //更新场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> updateScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //删除场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //    报警信息
    @f_2("{xxxUrl}")
    g_2<BaseResponse<List<ArgDeviceWarnProperty>>> WarnPropertyList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @u Map<String, String> params);

    /**
     * Same result type as WarnPropertyList, but it is declared with the same annotations as the
     * other calls here rather than those of WarnPropertyList. The two are not interchangeable even
     * when given the same map.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgDeviceWarnProperty>>> WarnSenePropertyList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> openOrCloseWarnProperty(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> openOrCloseSeneWarnProperty(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //设置设备时区
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deviceTimerZoneSetting(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);




    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> getBackObject(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * Takes an Object-valued map and returns the same list type as fetchFrequentlySceneList.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgSceneDataInfo>>> fetchSceneList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    //创建Mesh分组
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgMeshGroup>> createMeshGroup(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    //地址申请
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgMeshAddress>> fetchMeshAddress(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgMeshKeys>> fetchMeshNetKeyAndAppKey(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * Returns an untyped payload, while fetchMeshNetKeyAndAppKey returns the keys typed as
     * ArgMeshKeys.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> getKeyLists(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgMeshProvisionParams>> fetchMeshProvisionParams(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * Same signature as joinMeshGroup; only the path passed in tells them apart.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> joinMeshGroupRemote(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

//离开分组

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> leaveMeshGroupRemote(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> reportMeshGroupProps(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


//创建场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> createBleMeshScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    //修改场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> editBleMeshScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

//获取场景详情
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> fetchBleMeshSceneDetail(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgMeshSceneInfo>>> fetchBleMeshSceneList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    //删除场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteBleMeshScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    //启用场景
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> enableBleMeshScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    //execScene
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgSceneResult>>> executeBleMeshScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> reportOtaVersion(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> reportBatchMeshProps(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Although named as a report, this call returns ArgMeshProvisionerInfo, so callers have a
     * typed reply to read.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgMeshProvisionerInfo>> reportIVAndSN(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> manageGroup(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

//getMeshGroupInfo

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgMeshGroupInfo>> getMeshGroupInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgMeshDevicePic>>> fetchMeshDevicePic(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> reportMeshProps(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgMeshGroupDevice>>> queryMeshGroupDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> reportRawMeshProps(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> getPanelScene(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgMeshGroup>>> queryMeshGroup(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> sendRawCmd(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<AgreementVersion>> queryAgreementVersion(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> confirmAgreement(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

//ota 查询
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgDeviceVersion>>> checkDeviceUpgradeList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> confirmDeviceUpgrade(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgDeviceUpgradeStatus>> checkDeviceUpgradeProgress(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteOneKeyDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> doDeviceRelevance(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgSceneDataInfo>>> fetchFrequentlySceneList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> queryOneKeyDeviceList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> accountDataDelete(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyDeviceToFrequently(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyDeviceToUnFrequently(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> addOneKeyDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    /**
     * Same signature as joinMeshGroupRemote; only the path passed in tells them apart.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> joinMeshGroup(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> leaveMeshGroup(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyMeshGroupProps(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifyMeshDeviceProps(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> updateDeviceProperty(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, Object> params);


    /**
     * scene
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgSceneDataDetail>> fetchSceneDetailInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * schedule
     */

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgScheduleDetail>>> fetchScheduleList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    /**
     * Returns the schedule as ArgScheduleDetail, the same type fetchScheduleList returns in a
     * list.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgScheduleDetail>> addSchedule(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * Like addSchedule, the reply is a single ArgScheduleDetail.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgScheduleDetail>> updateSchedule(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> deleteSchedule(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    /**
     * Product guide
     */

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgProductGuide>>> fetchProductGuide(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    //message list
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgPushMessage>> messagePushList(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgPushDeviceMessage>> messagePushDetail(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);


    //温湿度历史记录
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> fetchDeviceTemHumHistoryLog(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //查询设备属性历史
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> fetchDevicePropertyHistoryLog(@s(value = "xxxUrl", encoded = true) String xxxUrl, @d_2 Map<String, String> params);

    //网关子设备相关接口
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> startGateWayDeviceBinding(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                               @d_2 Map<String, String> params);

    /**
     * Returns the same node type as getsubDeviceList, so both lists can be handled by the same
     * code.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgGateWayCandidateNode>>> fetchCandidateList(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                               @d_2 Map<String, String> params);


    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> reigsterGatewayDevice(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                           @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgGateWayDetail>> fetchDeviceNodeList(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                    @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<List<ArgGateWayCandidateNode>>> getsubDeviceList(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                    @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> modifySubDeviceInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                    @d_2 Map<String, String> params);


    /**
     * Returns ArgSingleCreateDeviceInfo, while connectDeviceToService below returns an untyped
     * payload.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgSingleCreateDeviceInfo>> connectSingleDeviceToService(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                                     @d_2 Map<String, String> params);

    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<ArgRemoteControlInfo>> fetchRemoteControlInfo(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                                           @d_2 Map<String, String> params);

    /**
     * The payload is untyped; connectSingleDeviceToService is the typed counterpart.
     */
    @e_2
    @o("{xxxUrl}")
    g_2<BaseResponse<Object>> connectDeviceToService(@s(value = "xxxUrl", encoded = true) String xxxUrl,
                                                            @d_2 Map<String, String> params);


}

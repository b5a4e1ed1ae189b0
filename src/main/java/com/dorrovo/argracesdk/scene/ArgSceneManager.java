/*
 * Converts scene data between the caller-facing entity classes and the inner request and response
 * classes, and forwards every request to the ArgScene held in argScene. Read methods hand argScene
 * a callback that rebuilds the results as ArgDeviceProperty, ArgSceneInfo or ArgSceneBaseInfo
 * before passing them on. Write methods first build an ArgSceneDataPoint, which holds one scene
 * record and a list of timer and device linkages, and then pass it to argScene. Every public
 * method returns without doing anything when its callback is null, and every failure reported by
 * argScene reaches the caller unchanged.
 */
package com.dorrovo.argracesdk.scene;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceChildProperty;
import com.dorrovo.argracesdk.scene.entity.ArgDeviceProperty;
import com.dorrovo.argracesdk.scene.entity.ArgSceneAction;
import com.dorrovo.argracesdk.scene.entity.ArgSceneBaseInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneCreateInfo;
import com.dorrovo.argracesdk.scene.entity.ArgSceneDetail;
import com.dorrovo.argracesdk.scene.entity.ArgSceneInfo;
import com.dorrovo.argracesdk.scene.entity.inner.ArgBaseScene;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneActionInfo;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneCreateData;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataDetail;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataInfo;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDataPoint;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneDetaillink;
import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneUpdateSceneData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArgSceneManager {
    /**
     * Every method dereferences this field, so it must be set before the first call; getInstance
     * sets it, but a manager built with the plain constructor leaves it null.
     */
    public ArgScene argScene = null;

    public static ArgSceneManager getInstance() {
        // Each call builds a new manager with its own new ArgScene, so callers that call
        // getInstance twice get two separate objects and share no state.
        ArgSceneManager sceneManager = new ArgSceneManager();
        sceneManager.argScene = new ArgScene();
        return sceneManager;
    }

    /**
     * 获取产品可执行属性列表
     *
     * @param productKey       产品  Key
     * @param argHttpCallback  结果回调
     */
    public void fetchProductActionPropertys(String productKey, ArgHttpCallback<List<ArgDeviceProperty>> argHttpCallback) {
        // With no callback there is nowhere to deliver a result, so argScene is never called and
        // no request is issued.
        if (argHttpCallback == null) {
            return;
        }
        // Fetches the full property list and then trims each property's children to those that can
        // be used as scene actions before delivering it.
        argScene.fetchProductPropertys(productKey, new ArgHttpCallback<List<ArgDeviceProperty>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgDeviceProperty> data) {
                // The property objects received are changed in place by setChildPropertyList and
                // then added to a new list. A property whose children all fail the test is still
                // delivered, with an empty child list.
                List<ArgDeviceProperty> list = new ArrayList<>();
                for (ArgDeviceProperty property : data) {
                    List<ArgDeviceChildProperty> tempList = new ArrayList<>();
                    for (ArgDeviceChildProperty temp : property.getChildPropertyList()) {
                        // TextUtils.equals accepts null, so a child whose actionEnable is null is
                        // dropped rather than throwing. Only the exact string "1" passes. For
                        // example, children with actionEnable values "1", "0" and null keep only
                        // the first.
                        if (TextUtils.equals(temp.getActionEnable(), "1")) {
                            tempList.add(temp);
                        }
                    }
                    property.setChildPropertyList(tempList);
                    list.add(property);
                }
                argHttpCallback.argHttpSuccessCallback(list);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 获取产品可作为条件的属性列表
     *
     * @param productKey       产品  Key
     * @param argHttpCallback  结果回调
     */
    public void fetchProductConditionPropertys(String productKey, ArgHttpCallback<List<ArgDeviceProperty>> argHttpCallback) {
        // A null callback ends the call before argScene is contacted.
        if (argHttpCallback == null) {
            return;
        }
        // Same fetch as fetchProductActionPropertys, but it keeps the children usable as scene
        // conditions.
        argScene.fetchProductPropertys(productKey, new ArgHttpCallback<List<ArgDeviceProperty>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgDeviceProperty> data) {
                List<ArgDeviceProperty> list = new ArrayList<>();
                for (ArgDeviceProperty property : data) {
                    List<ArgDeviceChildProperty> tempList = new ArrayList<>();
                    for (ArgDeviceChildProperty temp : property.getChildPropertyList()) {
                        // Filters on linkEnable rather than actionEnable. Only the exact string
                        // "1" keeps a child, and a null value drops it.
                        if (TextUtils.equals(temp.getLinkEnable(), "1")) {
                            tempList.add(temp);
                        }
                    }
                    property.setChildPropertyList(tempList);
                    list.add(property);
                }
                argHttpCallback.argHttpSuccessCallback(list);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 获取产品所有的属性
     *
     * @param productKey       产品  Key
     * @param argHttpCallback  结果回调
     */
    public void fetchProductPropertys(String productKey, ArgHttpCallback<List<ArgDeviceProperty>> argHttpCallback) {
        // A null callback ends the call before argScene is contacted.
        if (argHttpCallback == null) {
            return;
        }
        // Unlike the two methods above, the list is passed through with no child filtering.
        argScene.fetchProductPropertys(productKey, new ArgHttpCallback<List<ArgDeviceProperty>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgDeviceProperty> data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }


    /**
     * 获取场景列表
     *
     * @param houseId          获取指定家的场景列表
     * @param argHttpCallback  结果回调
     */
    public void fetchSceneList(String houseId, ArgHttpCallback<List<ArgSceneInfo>> argHttpCallback) {
        // A null callback ends the call before the scene list is requested.
        if (argHttpCallback == null) {
            return;
        }
        // argScene returns inner ArgSceneDataInfo records, and each one is converted into a public
        // ArgSceneInfo here.
        argScene.fetchSceneList(houseId, new ArgHttpCallback<List<ArgSceneDataInfo>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgSceneDataInfo> data) {
                List<ArgSceneInfo> sceneInfos = new ArrayList<>();
                // A null or empty response is not treated as an error; the caller receives an
                // empty list through the success callback.
                if (data != null && data.size() > 0) {
                    // The try covers the whole loop, so an exception on one record stops
                    // conversion there, and the scenes already converted are still delivered as a
                    // success.
                    try {
                        for (ArgSceneDataInfo bean : data) {
                            ArgSceneInfo sceneInfo = new ArgSceneInfo();
                            sceneInfo.setCommonScene(bean.isCommonScene());
                            sceneInfo.setActionDeviceCount(bean.getDeviceNumber());
                            // Only the string "1" enables a scene. Null, empty or any other value
                            // gives false.
                            if (!TextUtils.isEmpty(bean.getEnable()) && bean.getEnable().equals("1")) {
                                sceneInfo.setEnable(true);
                            } else {
                                sceneInfo.setEnable(false);
                            }
                            sceneInfo.setSceneId(bean.getSceneId());
                            sceneInfo.setSceneImage(bean.getPic());
                            sceneInfo.setSceneName(bean.getSceneName());
                            // The numeric type is compared against the two enum codes. A value
                            // matching neither leaves the scene type unset on the ArgSceneInfo.
                            if (bean.getType() == ArgSceneInfo.ArgSceneType.Auto.getType()) {
                                sceneInfo.setSceneType(ArgSceneInfo.ArgSceneType.Auto);
                            } else if (bean.getType() == ArgSceneInfo.ArgSceneType.Manual.getType()) {
                                sceneInfo.setSceneType(ArgSceneInfo.ArgSceneType.Manual);
                            }
                            sceneInfo.setSort(bean.getSort());
                            //设置动作列表
                            if (bean.getActions() != null && bean.getActions().getAction() != null && bean.getActions().getAction().size() > 0) {
                                List<ArgSceneActionInfo> actions = new ArrayList<>();
                                // Copies each ArgSceneAction into an ArgSceneActionInfo. The same
                                // source value fills more than one target field: placeHolderId
                                // fills both deviceId and placeHolderId, and productKey fills both
                                // deviceKey and productKey.
                                for (ArgSceneAction actionInfo : bean.getActions().getAction()) {
                                    ArgSceneActionInfo info = new ArgSceneActionInfo();
                                    // The full value description goes to dataJson and the single
                                    // chosen value goes to value; fetchSceneDetailInfo reads these
                                    // two fields back the other way round.
                                    info.setDataJson(actionInfo.getPropertyValues());
                                    info.setDataType(actionInfo.getPropertyType());
                                    info.setDeviceId(actionInfo.getPlaceHolderId());
                                    info.setDeviceKey(actionInfo.getProductKey());
                                    info.setDeviceName(actionInfo.getDeviceName());
                                    info.setFunction(actionInfo.getPropertyNameLabel());
                                    info.setImg(actionInfo.getDeviceImage());
                                    info.setKey(actionInfo.getPropertyName());
                                    info.setPlaceHolderId(actionInfo.getPlaceHolderId());
                                    info.setProductKey(actionInfo.getProductKey());
                                    info.setRoomId(actionInfo.getRoomId());
                                    info.setRoomName(actionInfo.getRoomName());
                                    info.setValue(actionInfo.getPropertyValue());
                                    actions.add(info);
                                }
                                sceneInfo.setActions(actions);
                            }
                            // A scene is added only after all of its fields, including actions,
                            // are copied, so a record that throws part-way is left out of the
                            // result.
                            sceneInfos.add(sceneInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This path reports success even when the conversion above threw; only failures
                // reported by argScene reach the failure callback.
                argHttpCallback.argHttpSuccessCallback(sceneInfos);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 获取高频场景列表
     *
     * @param houseId          获取指定家的场景列表
     * @param argHttpCallback  结果回调
     */
    public void fetchFrequentlySceneList(String houseId, ArgHttpCallback<List<ArgSceneInfo>> argHttpCallback) {
        // A null callback ends the call before the frequent-scene list is requested.
        if (argHttpCallback == null) {
            return;
        }
        // Converts the response with exactly the same field mapping as fetchSceneList, so a change
        // to either mapping should be made in both places to keep the two lists consistent.
        argScene.fetchFrequentlySceneList(houseId, new ArgHttpCallback<List<ArgSceneDataInfo>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgSceneDataInfo> data) {
                List<ArgSceneInfo> sceneInfos = new ArrayList<>();
                // An empty or null response is delivered as an empty list, not as a failure.
                if (data != null && data.size() > 0) {
                    // As in fetchSceneList, an exception stops the loop but the scenes converted
                    // before it are still delivered as a success.
                    try {
                        for (ArgSceneDataInfo bean : data) {
                            ArgSceneInfo sceneInfo = new ArgSceneInfo();
                            sceneInfo.setCommonScene(bean.isCommonScene());
                            sceneInfo.setActionDeviceCount(bean.getDeviceNumber());
                            // An enable value of "1" gives true; anything else, including null,
                            // gives false.
                            if (!TextUtils.isEmpty(bean.getEnable()) && bean.getEnable().equals("1")) {
                                sceneInfo.setEnable(true);
                            } else {
                                sceneInfo.setEnable(false);
                            }
                            sceneInfo.setSceneId(bean.getSceneId());
                            sceneInfo.setSceneImage(bean.getPic());
                            sceneInfo.setSceneName(bean.getSceneName());
                            // An unknown type code leaves the scene type unset.
                            if (bean.getType() == ArgSceneInfo.ArgSceneType.Auto.getType()) {
                                sceneInfo.setSceneType(ArgSceneInfo.ArgSceneType.Auto);
                            } else if (bean.getType() == ArgSceneInfo.ArgSceneType.Manual.getType()) {
                                sceneInfo.setSceneType(ArgSceneInfo.ArgSceneType.Manual);
                            }
                            sceneInfo.setSort(bean.getSort());
                            //设置动作列表
                            if (bean.getActions() != null && bean.getActions().getAction() != null && bean.getActions().getAction().size() > 0) {
                                List<ArgSceneActionInfo> actions = new ArrayList<>();
                                for (ArgSceneAction actionInfo : bean.getActions().getAction()) {
                                    ArgSceneActionInfo info = new ArgSceneActionInfo();
                                    info.setDataJson(actionInfo.getPropertyValues());
                                    info.setDataType(actionInfo.getPropertyType());
                                    // placeHolderId is copied into both deviceId and
                                    // placeHolderId, and productKey into both deviceKey and
                                    // productKey.
                                    info.setDeviceId(actionInfo.getPlaceHolderId());
                                    info.setDeviceKey(actionInfo.getProductKey());
                                    info.setDeviceName(actionInfo.getDeviceName());
                                    info.setFunction(actionInfo.getPropertyNameLabel());
                                    info.setImg(actionInfo.getDeviceImage());
                                    info.setKey(actionInfo.getPropertyName());
                                    info.setPlaceHolderId(actionInfo.getPlaceHolderId());
                                    info.setProductKey(actionInfo.getProductKey());
                                    info.setRoomId(actionInfo.getRoomId());
                                    info.setRoomName(actionInfo.getRoomName());
                                    info.setValue(actionInfo.getPropertyValue());
                                    actions.add(info);
                                }
                                sceneInfo.setActions(actions);
                            }
                            sceneInfos.add(sceneInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached on every success path from argScene, with zero or more converted scenes.
                argHttpCallback.argHttpSuccessCallback(sceneInfos);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 获取场景信息
     *
     * @param sceneId          场景 Id
     * @param argHttpCallback  结果回调
     */
    public void fetchSceneDetailInfo(String sceneId, ArgHttpCallback<ArgSceneBaseInfo> argHttpCallback) {
        // A null callback ends the call before the detail is requested.
        if (argHttpCallback == null) {
            return;
        }
        // Rebuilds one ArgSceneDataDetail into an ArgSceneBaseInfo. It covers the condition type,
        // the basic scene fields, the actions, and the timer and device conditions, and reports a
        // failure with code -1 when the response has no detail or no scene.
        argScene.fetchSceneDetailInfo(sceneId, new ArgHttpCallback<ArgSceneDataDetail>() {
            @Override
            public void argHttpSuccessCallback(ArgSceneDataDetail data) {
                ArgSceneBaseInfo sceneInfo = new ArgSceneBaseInfo();
                // A null detail is sent to the failure callback with code -1, not to the success
                // callback.
                if (data != null) {
                    try {
                        //配置先决条件类型
                        if (data.getConditionType() == ArgSceneBaseInfo.ArgSceneConditionType.ALL.getType()) {
                            sceneInfo.setConditionType(ArgSceneBaseInfo.ArgSceneConditionType.ALL);
                        } else if (data.getConditionType() == ArgSceneBaseInfo.ArgSceneConditionType.ANY.getType()) {
                            sceneInfo.setConditionType(ArgSceneBaseInfo.ArgSceneConditionType.ANY);
                        }
                        //配置场景信息
                        ArgBaseScene temp = data.getScene();
                        // Without the inner scene record no result can be built, so the branch
                        // below reports a failure with code -1.
                        if (temp != null) {
                            sceneInfo.setSceneImage(temp.getPic());
                            sceneInfo.setSceneName(temp.getName());
                            sceneInfo.setCommonScene(temp.isCommonScene());
                            // An unknown type code leaves the scene type unset.
                            if (temp.getType() == ArgSceneInfo.ArgSceneType.Auto.getType()) {
                                sceneInfo.setSceneType(ArgSceneInfo.ArgSceneType.Auto);
                            } else if (temp.getType() == ArgSceneInfo.ArgSceneType.Manual.getType()) {
                                sceneInfo.setSceneType(ArgSceneInfo.ArgSceneType.Manual);
                            }
                            // Here actionDeviceCount is the number of actions in the detail,
                            // whereas the list methods copy the server's deviceNumber field.
                            if (temp.getAction() != null && temp.getAction().getAction() != null && temp.getAction().getAction().size() > 0) {
                                sceneInfo.setActionDeviceCount(temp.getAction().getAction().size());
                                List<ArgSceneAction> actions = new ArrayList<>();
                                // This runs the list methods' mapping in reverse, turning each
                                // ArgSceneActionInfo back into an ArgSceneAction. key becomes
                                // propertyName, value becomes propertyValue, function becomes
                                // propertyNameLabel and dataJson becomes propertyValues.
                                for (ArgSceneActionInfo actionInfo : temp.getAction().getAction()) {
                                    ArgSceneAction action = new ArgSceneAction();
                                    action.setPlaceHolderId(actionInfo.getPlaceHolderId());
                                    action.setPropertyName(actionInfo.getKey());
                                    action.setPropertyValue(actionInfo.getValue());
                                    action.setDeviceImage(actionInfo.getImg());
                                    action.setDeviceName(actionInfo.getDeviceName());
                                    action.setProductKey(actionInfo.getProductKey());
                                    action.setPropertyNameLabel(actionInfo.getFunction());
                                    action.setPropertyType(actionInfo.getDataType());
                                    action.setPropertyValues(actionInfo.getDataJson());
                                    action.setRoomId(actionInfo.getRoomId());
                                    action.setRoomName(actionInfo.getRoomName());
                                    actions.add(action);
                                }
                                sceneInfo.setActions(actions);
                            }

                            // Conditions are built only when at least one linkage exists;
                            // otherwise setCondition is never called. The linkages are read from
                            // the detail itself, but this block runs only when the inner scene is
                            // present.
                            if (data.getSceneLinkage() != null && data.getSceneLinkage().size() > 0) {
                                ArgSceneBaseInfo.ArgSceneCondition conditions = new ArgSceneBaseInfo.ArgSceneCondition();
                                List<ArgSceneBaseInfo.ArgSceneDeviceCondition> devices = new ArrayList<>();
                                List<ArgSceneBaseInfo.ArgSceneTimerCondition> times = new ArrayList<>();
                                // Linkages are sorted by linkType into timer and device lists. A
                                // linkage whose type is null or any string other than "timer" or
                                // "device" is dropped.
                                for (ArgSceneDetaillink link : data.getSceneLinkage()) {
                                    if (link.getLinkType() != null && link.getLinkType().equals("timer")) {
                                        ArgSceneBaseInfo.ArgSceneTimerCondition condition = new ArgSceneBaseInfo.ArgSceneTimerCondition();
                                        // A timer's createTime is stored in the linkage's
                                        // deviceKey field, the same field that createNewScene and
                                        // updateScene write it to.
                                        condition.setCreateTime(link.getDeviceKey());
                                        // The week string is parsed as a JSON integer array. The
                                        // save methods write it with Arrays.toString, so a saved
                                        // {1, 3, 5} comes back from "[1, 3, 5]" as {1, 3, 5}. A
                                        // malformed string throws inside the try and ends up as a
                                        // failure.
                                        condition.setDaysOfWeek(new Gson().fromJson(link.getWeek(), new com.google.gson.reflect.TypeToken<int[]>() {
                                        }.getType()));
                                        condition.setTimer(link.getFixedTime());
                                        times.add(condition);
                                    } else if (link.getLinkType() != null && link.getLinkType().equals("device")) {
                                        ArgSceneBaseInfo.ArgSceneDeviceCondition condition = new ArgSceneBaseInfo.ArgSceneDeviceCondition();
                                        condition.setRoomName(link.getRoomName());
                                        condition.setRoomId(link.getRoomId());
                                        condition.setPropertyValues(link.getDataJson());
                                        // The stored alarm is the compared value, action is the
                                        // comparison, and deviceKey is the property name. This
                                        // reverses the mapping used when the linkage is built in
                                        // createNewScene.
                                        condition.setPropertyValue(link.getAlarm());
                                        condition.setPlaceHolderId(link.getPlaceHolderId());
                                        condition.setPropertyType(link.getDataType());
                                        condition.setPropertyNameLabel(link.getFunction());
                                        condition.setPropertyName(link.getDeviceKey());
                                        condition.setPropertyCompare(link.getAction());
                                        condition.setProductKey(link.getProductKey());
                                        condition.setDeviceName(link.getDeviceName());
                                        condition.setDeviceImage(link.getImg());
                                        condition.setStartTime(link.getStartTime());
                                        condition.setStopTime(link.getStopTime());
                                        devices.add(condition);
                                    }
                                }
                                // Both lists are always set once this block runs, even if one of
                                // them is empty because every linkage was of the other type.
                                conditions.setDevice(devices);
                                conditions.setTimer(times);
                                sceneInfo.setCondition(conditions);
                            }
                            // Success is reported only after every part of the detail has been
                            // converted.
                            argHttpCallback.argHttpSuccessCallback(sceneInfo);
                        } else {
                            argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, "scene is null"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The message comes from the exception's cause when there is one,
                        // otherwise from the exception itself, and the code is -1.
                        argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
                    }

                } else {
                    argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, "scene detail is null"));
                }
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                // Failures from argScene are passed on unchanged.
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 新建场景
     *
     * @param sceneInfo          场景数据结构
     * @param argHttpCallback    结果回调
     */
    public void createNewScene(ArgSceneCreateInfo sceneInfo, ArgHttpCallback<Object> argHttpCallback){
        // A null callback ends the call before any request data is built.
        if (argHttpCallback == null) {
            return;
        }
        // The point carries the scene record and, when conditions are given, the linkage list.
        // Both are filled below before the point is passed to argScene.
        ArgSceneDataPoint point = new ArgSceneDataPoint();
        ArgSceneCreateData data = new ArgSceneCreateData();
        // sceneInfo must not be null, and getSceneType must not be null either, because getType is
        // called on it below.
        data.setName(sceneInfo.getSceneName());
        data.setCommonScene(sceneInfo.isCommonScene());
        data.setPic(sceneInfo.getSceneImage());
        // Numbers are sent as strings, so a scene type code of 1 becomes "1" and an action device
        // count of 3 becomes "3".
        data.setType(sceneInfo.getSceneType().getType() + "");
        data.setDeviceNumber(sceneInfo.getActionDeviceCount() + "");
        data.setHouseId(sceneInfo.getHouseId());
        // These three values are fixed here and are not taken from sceneInfo; updateScene sends
        // the same three.
        data.setExecutePosition("2");
        data.setAppDisplay("1");
        data.setVoiceControl("1");
        // The actions are serialized as
        // {"Action":[{"DeviceId":…,"Key":…,"deviceKey":…,"Value":…}]}, with Key and deviceKey both
        // holding the property name. If a JSONException is thrown the action field stays unset,
        // but the request is still sent.
        try {
            // With no actions the action field is never set.
            if (sceneInfo.getActions() != null && sceneInfo.getActions().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (ArgSceneAction action : sceneInfo.getActions()) {
                    JSONObject object = new JSONObject();
                    object.put("DeviceId", action.getPlaceHolderId());
                    object.put("Key", action.getPropertyName());
                    object.put("deviceKey", action.getPropertyName());
                    object.put("Value", action.getPropertyValue());
                    jsonArray.put(object);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Action", jsonArray);
                data.setAction(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        point.setScene(data);
        // When there are no conditions, setSceneLinkage is never called and the point carries only
        // the scene record.
        ArgSceneBaseInfo.ArgSceneCondition conditions = sceneInfo.getCondition();
        if (conditions != null) {
            List<ArgSceneDataPoint.BaseSceneLinkage> linkages = new ArrayList<>();
            if (conditions.getTimer() != null && conditions.getTimer().size() > 0) {
                // Timer linkages come first in the list. Device linkage group numbers below depend
                // on this order, because they are counted from the number of timers.
                for (int i = 0; i < conditions.getTimer().size(); i++) {
                    ArgSceneBaseInfo.ArgSceneTimerCondition timerCondition = conditions.getTimer().get(i);
                    ArgSceneDataPoint.TimerSceneLinkage linkage = new ArgSceneDataPoint.TimerSceneLinkage();
                    linkage.setDeviceKey(timerCondition.getCreateTime());
                    linkage.setFixedTime(timerCondition.getTimer());
                    // Arrays.toString turns {1, 3, 5} into "[1, 3, 5]", which fetchSceneDetailInfo
                    // can parse back; a null array becomes "null".
                    linkage.setWeek(Arrays.toString(timerCondition.getDaysOfWeek()));
                    linkage.setEnable("1");
                    // With condition type 1 each timer gets its own group number, counting from
                    // one, so two timers become "1" and "2". With any other type every timer
                    // shares group "1".
                    if (sceneInfo.getConditionType().getType() == 1) {
                        linkage.setGroupId((i + 1) + "");
                    } else {
                        linkage.setGroupId("1");
                    }
                    linkage.setLinkType("timer");
                    linkages.add(linkage);
                }
            }
            if (conditions.getDevice() != null && conditions.getDevice().size() > 0) {
                for (int i = 0; i < conditions.getDevice().size(); i++) {
                    ArgSceneBaseInfo.ArgSceneDeviceCondition tempCondition = conditions.getDevice().get(i);
                    ArgSceneDataPoint.DeviceSceneLinkage linkage = new ArgSceneDataPoint.DeviceSceneLinkage();
                    linkage.setStartTime(tempCondition.getStartTime());
                    linkage.setStopTime(tempCondition.getStopTime());
                    linkage.setEnable("1");
                    // With condition type 0 every device shares group "1". With any other type the
                    // device numbers continue after the timers. For example, 2 timers and 3
                    // devices give the devices "3", "4" and "5", and with no timers they get "1",
                    // "2" and "3".
                    if (sceneInfo.getConditionType().getType() == 0) {
                        linkage.setGroupId("1");
                    } else {
                        if (conditions.getTimer() != null && conditions.getTimer().size() > 0) {
                            linkage.setGroupId((conditions.getTimer().size() + 1 + i) + "");
                        } else {
                            linkage.setGroupId((1 + i) + "");
                        }
                    }
                    // The compared value goes to alarm, the comparison to action, and the property
                    // name to deviceKey. placeHolderId fills both deviceId and placeHolderId.
                    linkage.setAlarm(tempCondition.getPropertyValue());
                    linkage.setAction(tempCondition.getPropertyCompare());
                    linkage.setDeviceId(tempCondition.getPlaceHolderId());
                    linkage.setPlaceHolderId(tempCondition.getPlaceHolderId());
                    linkage.setDeviceKey(tempCondition.getPropertyName());
                    linkage.setDeviceName(tempCondition.getDeviceName());
                    linkage.setRoomName(tempCondition.getRoomName());
                    linkage.setFunction(tempCondition.getPropertyNameLabel());
                    linkage.setProductKey(tempCondition.getProductKey());
                    linkage.setDataType(tempCondition.getPropertyType());
                    linkage.setImg(tempCondition.getDeviceImage());
                    linkage.setLinkType("device");
                    linkage.setDataJson(tempCondition.getPropertyValues());
                    linkages.add(linkage);
                }
            }
            // When conditions exist but both lists are empty or null, an empty linkage list is
            // still set.
            point.setSceneLinkage(linkages);
        }
        // The caller's result is whatever argScene reports, passed through without change.
        argScene.createNewScene(point, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 更新场景
     *
     * @param sceneDetail          场景详情数据
     * @param argHttpCallback      结果回调
     */
    public void updateScene(ArgSceneDetail sceneDetail, ArgHttpCallback<Object> argHttpCallback){
        // A null callback ends the call before any request data is built.
        if (argHttpCallback == null) {
            return;
        }
        // Builds the same kind of point as createNewScene, but with an ArgSceneUpdateSceneData
        // that carries the sceneId in place of a houseId.
        ArgSceneDataPoint point = new ArgSceneDataPoint();
        ArgSceneUpdateSceneData data = new ArgSceneUpdateSceneData();
        data.setName(sceneDetail.getSceneName());
        data.setCommonScene(sceneDetail.isCommonScene());
        data.setPic(sceneDetail.getSceneImage());
        // getSceneType must not be null; its numeric code is sent as a string.
        data.setType(sceneDetail.getSceneType().getType() + "");
        data.setDeviceNumber(sceneDetail.getActionDeviceCount() + "");
        data.setSceneId(sceneDetail.getSceneId());
        // The same fixed values as in createNewScene.
        data.setExecutePosition("2");
        data.setAppDisplay("1");
        data.setVoiceControl("1");
        // Same action JSON as createNewScene except that each entry has no "deviceKey" copy of the
        // property name. A JSONException leaves the action field unset, and the update is still
        // sent.
        try {
            if (sceneDetail.getActions() != null && sceneDetail.getActions().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (ArgSceneAction action : sceneDetail.getActions()) {
                    JSONObject object = new JSONObject();
                    object.put("DeviceId", action.getPlaceHolderId());
                    object.put("Key", action.getPropertyName());
                    object.put("Value", action.getPropertyValue());
                    jsonArray.put(object);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Action", jsonArray);
                data.setAction(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        point.setScene(data);
        // With no conditions, setSceneLinkage is never called.
        ArgSceneBaseInfo.ArgSceneCondition conditions = sceneDetail.getCondition();
        if (conditions != null) {
            List<ArgSceneDataPoint.BaseSceneLinkage> linkages = new ArrayList<>();
            if (conditions.getTimer() != null && conditions.getTimer().size() > 0) {
                for (int i = 0; i < conditions.getTimer().size(); i++) {
                    ArgSceneBaseInfo.ArgSceneTimerCondition timerCondition = conditions.getTimer().get(i);
                    ArgSceneDataPoint.TimerSceneLinkage linkage = new ArgSceneDataPoint.TimerSceneLinkage();
                    linkage.setDeviceKey(timerCondition.getCreateTime());
                    linkage.setFixedTime(timerCondition.getTimer());
                    linkage.setWeek(Arrays.toString(timerCondition.getDaysOfWeek()));
                    linkage.setEnable("1");
                    // Timer group numbers follow the same rule as in createNewScene: with type 1
                    // each timer gets its own number counting from "1", otherwise all timers share
                    // "1".
                    if (sceneDetail.getConditionType().getType() == 1) {
                        linkage.setGroupId((i + 1) + "");
                    } else {
                        linkage.setGroupId("1");
                    }
                    linkage.setLinkType("timer");
                    linkages.add(linkage);
                }
            }
            if (conditions.getDevice() != null && conditions.getDevice().size() > 0) {
                for (int i = 0; i < conditions.getDevice().size(); i++) {
                    ArgSceneBaseInfo.ArgSceneDeviceCondition tempCondition = conditions.getDevice().get(i);
                    ArgSceneDataPoint.DeviceSceneLinkage linkage = new ArgSceneDataPoint.DeviceSceneLinkage();
                    linkage.setStartTime(tempCondition.getStartTime());
                    linkage.setStopTime(tempCondition.getStopTime());
                    linkage.setEnable("1");
                    // This branch tests for type 1, where createNewScene tests for type 0, but
                    // both give the same groups for types 0 and 1. Under type 1, 2 timers and 2
                    // devices give the devices "3" and "4".
                    if (sceneDetail.getConditionType().getType() == 1) {
                        if (conditions.getTimer() != null && conditions.getTimer().size() > 0) {
                            linkage.setGroupId((conditions.getTimer().size() + 1 + i) + "");
                        } else {
                            linkage.setGroupId((1 + i) + "");
                        }

                    } else {
                        linkage.setGroupId("1");
                    }
                    // Device fields are copied into the linkage with the same mapping as in
                    // createNewScene.
                    linkage.setAlarm(tempCondition.getPropertyValue());
                    linkage.setAction(tempCondition.getPropertyCompare());
                    linkage.setDeviceId(tempCondition.getPlaceHolderId());
                    linkage.setPlaceHolderId(tempCondition.getPlaceHolderId());
                    linkage.setDeviceKey(tempCondition.getPropertyName());
                    linkage.setDeviceName(tempCondition.getDeviceName());
                    linkage.setRoomName(tempCondition.getRoomName());
                    linkage.setFunction(tempCondition.getPropertyNameLabel());
                    linkage.setProductKey(tempCondition.getProductKey());
                    linkage.setDataType(tempCondition.getPropertyType());
                    linkage.setImg(tempCondition.getDeviceImage());
                    linkage.setLinkType("device");
                    linkage.setDataJson(tempCondition.getPropertyValues());
                    linkages.add(linkage);
                }
            }
            // An empty list is still set when the condition object holds no timers and no devices.
            point.setSceneLinkage(linkages);
        }
        // The result from argScene is forwarded unchanged.
        argScene.updateScene(point, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 执行场景
     *
     * @param sceneId          场景 Id
     * @param argHttpCallback  结果回调
     */
    public void executeScene(String sceneId, ArgHttpCallback<Object> argHttpCallback){
        // A null callback ends the call before the scene is executed.
        if (argHttpCallback == null) {
            return;
        }
        // No conversion is done; the sceneId and both outcomes pass straight through.
        argScene.executeScene(sceneId, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }

    /**
     * 删除场景
     *
     * @param sceneId          场景 Id
     * @param argHttpCallback  结果回调
     */
    public void deleteScene(String sceneId, ArgHttpCallback<Object> argHttpCallback){
        // A null callback ends the call before the delete is requested.
        if (argHttpCallback == null) {
            return;
        }
        // No conversion is done; the sceneId and both outcomes pass straight through.
        argScene.deleteScene(sceneId, new ArgHttpCallback<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                argHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                argHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }
}

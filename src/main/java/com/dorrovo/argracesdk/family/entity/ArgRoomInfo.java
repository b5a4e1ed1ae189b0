/*
 * Holds one room or device group as read from JSON (id, name, floor, house and group address),
 * together with its device list and a JSON string, property, that records group on/off state. Type
 * queries such as isLightGroup or isSwitchGroup read a set of each device's first type code,
 * cached in deviceTypeSet. State queries read either per-device flags or the nativeGroupState
 * object inside property. Each update method parses property, changes Switch, FanSwitch or
 * Switch_1 values in nativeGroupState entries keyed by type code, and stores the re-serialized
 * string back. Most JSON work runs inside try blocks that catch exceptions rather than propagate
 * them.
 */
package com.dorrovo.argracesdk.family.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.R;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 房间信息实体
 */
public class ArgRoomInfo {

    /**
     * Each key is written inside per-type entries of nativeGroupState, and the room-wide update
     * methods also write it at the top level of property: Switch for types in SWITCH_TYPE_ARRAY,
     * FanSwitch for FAN_SWITCH_TYPE_ARRAY and Switch_1 for SWITCH_SWITCH_TYPE_ARRAY.
     */
    public static final String KEY_SWITCH = "Switch";
    public static final String KEY_FAN_SWITCH = "FanSwitch";
    public static final String KEY_SWITCH_SWITCH = "Switch_1";

    /**
     * Negative sentinel room ids; createAllControlRoom gives its synthetic room
     * ALL_CONTROL_ROOM_ID.
     */
    public static final int ALL_DEVICE_ROOM_ID = -1;
    public static final int ALL_CONTROL_ROOM_ID = -2;
    public static final int COMMON_GROUP_ID = -199;

    /**
     * Separate from userDeviceVoList: this list of ArgDevice comes from the "devices" key, while
     * every type and status query in this class reads userDeviceVoList instead.
     */
    public @SerializedName("devices")
    List<ArgDevice> devices;

    public @SerializedName("floor")
    String floor;

    public @SerializedName("floorName")
    String floorName;

    public @SerializedName("groupAddr")
    int groupAddr;

    public @SerializedName("houseId")
    String houseId;

    public @SerializedName("name")
    String name;

    /**
     * Has no annotation, so Gson maps it by field name. Assigning this public field directly,
     * rather than through setUserDeviceVoList, leaves deviceTypeSet holding the types of the
     * previous list.
     */
    public List<ArgDeviceInfo> userDeviceVoList;

    /**
     * JSON text in which nativeGroupState maps type codes to objects of on/off flags plus an
     * updateTimeStamp entry, and groupListState is an array whose elements may carry timing keys.
     * The room-wide updaters start from an empty object when this is null or empty. The per-type
     * updaters parse it directly, so they change nothing if it does not parse.
     */
    public String property;

    public @SerializedName("publicSpace")
    String publicSpace;

    /**
     * Gson accepts either "id" or "roomId" when reading into this field, and writes it out as
     * "id".
     */
    public @SerializedName(alternate = "roomId", value = "id")
    int roomId;

    public @SerializedName("sort")
    int sort;

    /**
     * Plain widening, so sentinel ids keep their sign: ALL_CONTROL_ROOM_ID becomes -2L.
     */
    public long getRoomLongId() {
        return (long) roomId;
    }

    /**
     * Lazily filled cache of each device's first type code. It is cleared by setUserDeviceVoList;
     * otherwise, once it holds anything it is not rebuilt. While it is empty, every query rescans
     * the list.
     */
    private Set<String> deviceTypeSet = new HashSet<String>();

    /**
     * Returns at the first device whose isBleLightStrip is true; a null list gives false.
     */
    public boolean hasBleLight() {
        if (this.userDeviceVoList != null) {
            Iterator<ArgDeviceInfo> deviceIterator = this.userDeviceVoList.iterator();
            while (deviceIterator.hasNext()) {
                if (deviceIterator.next().isBleLightStrip()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 过滤出属于蓝牙灯的设备的 mac
     *
     * @return
     */
    public List<String> getGroupConnectedBleDeviceList() {
        // Never returns null: a null device list yields an empty list. The order follows
        // userDeviceVoList, and duplicate MACs are not removed.
        List<String> macList = new ArrayList<String>();
        if (this.userDeviceVoList != null) {
            for (ArgDeviceInfo device : userDeviceVoList) {
                if (device.isBleLightStrip()) {
                    macList.add(device.getMac());
                }
            }
        }
        return macList;
    }

    /**
     * 房间内是否只有网关设备
     *
     * @return
     */
    public boolean hasGatewayOnly() {
        // A null or empty device list returns true, the same result as a list made up only of
        // gateways; a single device that is not a gateway makes it false.
        if (this.userDeviceVoList != null && this.userDeviceVoList.size() > 0) {
            for (ArgDeviceInfo device : userDeviceVoList) {
                if (!device.isGateway()) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Keeps only element 0 of each device's type array, so a device typed ["3","1"] adds just "3".
     * A type string that is not a JSON array, or an empty array, throws JSONException; the
     * exception is printed and that device is skipped.
     */
    private void initDeviceTypeSet() {
        if (deviceTypeSet.isEmpty()) {
            if (this.userDeviceVoList != null) {
                Iterator<ArgDeviceInfo> iterator = userDeviceVoList.iterator();
                while (iterator.hasNext()) {
                    try {
                        String deviceType = iterator.next().getType();
                        JSONArray jsonArray = new JSONArray(deviceType);
                        deviceTypeSet.add(jsonArray.getString(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 获取房间名称的标签名称，超过12字时截断并加省略号
     *
     * @return
     */
    public String getTabName() {
        // Cuts at 12 chars: a 15-character name keeps its first 12 and gets "..." appended, giving
        // 15 chars in all, while a name of exactly 12 is returned whole. Null and empty names are
        // returned unchanged.
        if (!TextUtils.isEmpty(name) && name.length() > 12) {
            return name.substring(0, 12) + "...";
        } else {
            return name;
        }
    }

    /**
     * Builds a synthetic room with group address 127 and ALL_CONTROL_ROOM_ID, with no devices and
     * no property, so every type query sees an empty set. The name is read through the session
     * manager's system settings context, which is dereferenced here and so must be non-null.
     */
    public static ArgRoomInfo createAllControlRoom() {
        ArgRoomInfo argRoomInfo = new ArgRoomInfo();
        argRoomInfo.setGroupAddr(127);
        argRoomInfo.setName(ArgSessionManager.sharedInstance().getSystemSettings().context.getString(R.string.room_name_all_control));
        argRoomInfo.setRoomId(ALL_CONTROL_ROOM_ID);
        return argRoomInfo;
    }

    /**
     * True if any device's first type is "3", "4" or "17". Unlike the *Group checks, other types
     * may be present as well.
     */
    public boolean hasFanLight() {
        initDeviceTypeSet();
        return deviceTypeSet.contains("3")
                || deviceTypeSet.contains("4")
                || deviceTypeSet.contains("17");
    }

    public List<ArgDevice> getDevices() {
        return devices;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getGroupAddr() {
        return groupAddr;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getName() {
        return name;
    }

    /**
     * 房间内只有一种设备类型时返回该类型，否则返回 "-1"
     */
    public String getOnlyOneType() {
        // Returns "-1" both for an empty set (no devices, or none with a parsable type) and for
        // two or more distinct types, so the result does not tell those cases apart. Two devices
        // both typed ["1"] collapse to {"1"} and return "1".
        initDeviceTypeSet();
        if (deviceTypeSet.size() == 1 && deviceTypeSet.iterator().hasNext()) {
            return deviceTypeSet.iterator().next();
        }
        return "-1";
    }

    public String getProperty() {
        return property;
    }

    public String getPublicSpace() {
        return publicSpace;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSort() {
        return sort;
    }

    public List<ArgDeviceInfo> getUserDeviceVoList() {
        return userDeviceVoList;
    }

    /**
     * Only devices whose isFanLight is true are checked; all others are ignored. A null or empty
     * list, or a list with no fan lights, returns true.
     */
    public boolean isAllDeviceFanOff() {
        if (userDeviceVoList != null && !userDeviceVoList.isEmpty()) {
            for (ArgDeviceInfo devInfo : userDeviceVoList) {
                if (devInfo.isFanLight()) {
                    if (devInfo.isFanOn()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Unlike isAllDeviceFanOff, a null or empty list returns false. A non-empty list with no fan
     * light still returns true, because no device fails the check.
     */
    public boolean isAllDeviceFanOn() {
        if (userDeviceVoList != null && !userDeviceVoList.isEmpty()) {
            for (ArgDeviceInfo devInfo : userDeviceVoList) {
                if (devInfo.isFanLight()) {
                    if (!devInfo.isFanOn()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public boolean isAllDeviceOff() {
        if (userDeviceVoList != null && !userDeviceVoList.isEmpty()) {
            for (ArgDeviceInfo devInfo : userDeviceVoList) {
                // && binds tighter than ||, so the scan stops on a device that isSwitch with
                // isSwitchOn true, or on any device whose isDeviceOn is true, switch or not. A
                // null or empty list counts as all off.
                if (devInfo.isSwitch() && devInfo.isSwitchOn() || devInfo.isDeviceOn()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Checks isDeviceOn on every device, switches included. For an empty list this returns false
     * while isAllDeviceOff returns true.
     */
    public boolean isAllDeviceOn() {
        if (userDeviceVoList != null && !userDeviceVoList.isEmpty()) {
            for (ArgDeviceInfo devInfo : userDeviceVoList) {
                if (!devInfo.isDeviceOn()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Filters by getDeviceType against SWITCH_TYPE_ARRAY, not by the type JSON array the cached
     * set uses. Returns false when no device matches, which includes a null or empty list, so "all
     * off" requires at least one matching device.
     */
    public boolean isAllLightOff() {
        boolean hasLight = false;
        if (userDeviceVoList != null && !userDeviceVoList.isEmpty()) {
            for (ArgDeviceInfo devInfo : userDeviceVoList) {
                if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(devInfo.getDeviceType())) {
                    hasLight = true;
                    if (devInfo.isDeviceOn()) {
                        return false;
                    }
                }
            }
        }
        return hasLight;
    }

    /**
     * Same shape as isAllLightOff but keyed on isSwitch: a room with no switch returns false.
     */
    public boolean isAllSwitchOff() {
        boolean hasSwitch = false;
        if (userDeviceVoList != null && !userDeviceVoList.isEmpty()) {
            for (ArgDeviceInfo devInfo : userDeviceVoList) {
                if (devInfo.isSwitch()) {
                    hasSwitch = true;
                    if (devInfo.isSwitchOn()) {
                        return false;
                    }
                }
            }
        }
        return hasSwitch;
    }

    /**
     * True when every cached type equals "15". The set field is never reassigned, so the null
     * branch is not taken, and an empty set (a room without parsable types) also returns true.
     */
    public boolean isBathroomCeilingGroup() {
        initDeviceTypeSet();
        if (deviceTypeSet != null) {
            for (String deviceType : deviceTypeSet) {
                if (!TextUtils.equals(deviceType, "15")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Every cached type must be in CEILING_LIGHT_TYPE_ARRAY. As with the other all-of checks, an
     * empty set passes.
     */
    public boolean isCeilingLightGroup() {
        initDeviceTypeSet();
        if (deviceTypeSet != null) {
            for (String deviceType : deviceTypeSet) {
                if (!ArgDeviceInfo.CEILING_LIGHT_TYPE_ARRAY.contains(deviceType)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * All-of check against FAN_LIGHT_TYPE_ARRAY; an empty type set returns true.
     */
    public boolean isFanLightGroup() {
        initDeviceTypeSet();
        for (String deviceType : deviceTypeSet) {
            if (!ArgDeviceInfo.FAN_LIGHT_TYPE_ARRAY.contains(deviceType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否是落地扇组
     *
     * @return
     */
    public boolean isFloorStandingFanGroup() {
        // Needs exactly one distinct type, and that type must be "17". A room mixing "17" with "3"
        // fails here but matches isMultiFanGroup.
        initDeviceTypeSet();
        if (deviceTypeSet.size() == 1 && deviceTypeSet.contains("17")) {
            return true;
        }
        return false;
    }

    /**
     * Checks entries "3", "4" and "17" of nativeGroupState in that order and returns true at the
     * first whose FanSwitch is 1. A missing FanSwitch reads as 0 and so counts as off. If property
     * does not parse or has no nativeGroupState, the exception is caught and the result is false.
     */
    public boolean isGroupFanOn() {
        try {
            JSONObject obj = new JSONObject(property);
            if (obj != null) {
                JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
                boolean isFanOn =
                        nativeGroupState.has("3")
                                ? nativeGroupState
                                .optJSONObject("3")
                                .optInt(ArgRoomInfo.KEY_FAN_SWITCH)
                                == 1
                                : false;
                if (!isFanOn) {
                    isFanOn =
                            nativeGroupState.has("4")
                                    ? nativeGroupState
                                    .optJSONObject("4")
                                    .optInt(ArgRoomInfo.KEY_FAN_SWITCH)
                                    == 1
                                    : false;
                }
                if (!isFanOn) {
                    isFanOn =
                            nativeGroupState.has("17")
                                    ? nativeGroupState
                                    .optJSONObject("17")
                                    .optInt(ArgRoomInfo.KEY_FAN_SWITCH)
                                    == 1
                                    : false;
                }
                return isFanOn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requires a device whose first type is in SWITCH_TYPE_ARRAY. It then walks SWITCH_TYPE_ARRAY
     * in order and returns true at the first nativeGroupState entry that is on. Types with no
     * entry are skipped, so a state with no matching entries gives false.
     */
    public boolean isGroupLightOn() {
        if (!hasLightSwitchDevice()) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(property);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            boolean lightOn = false;
            for (int i = 0;
                 i < ArgDeviceInfo.SWITCH_TYPE_ARRAY.size();
                 i++) {
                if (nativeGroupState.has(ArgDeviceInfo.SWITCH_TYPE_ARRAY.get(i))) {
                    JSONObject jsonObject =
                            nativeGroupState.optJSONObject(ArgDeviceInfo.SWITCH_TYPE_ARRAY.get(i));

                    if (jsonObject != null) {
                        // A missing Switch key reads as 1, so an entry that exists as {} counts as
                        // on.
                        lightOn = jsonObject.optInt("Switch", 1) == 1;
                        if (lightOn) {
                            return lightOn;
                        }
                    }
                }
            }
            return lightOn;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, such as property not parsing or nativeGroupState
        // missing. The light is then reported on, the opposite default to isGroupFanOn.
        return true;
    }

    /**
     * An absent or empty nativeGroupState returns true at once. If property fails to parse, the
     * exception is printed and the result comes from the light and switch readers, each with its
     * own failure default. isGroupFanOn is not consulted, so fan flags alone never make this true.
     */
    public boolean isGroupOn() {
        try {
            JSONObject obj = new JSONObject(property);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            if (nativeGroupState == null || nativeGroupState.length() == 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGroupLightOn() || isGroupSwitchOn();
    }

    /**
     * Only a room holding an isSwitch device is checked. Its state lives in entry "5" under
     * Switch_1, where a missing key reads as on and a missing "5" entry gives false. An exception,
     * such as property not parsing, gives true.
     */
    public boolean isGroupSwitchOn() {
        try {
            if (hasSwitch()) {
                JSONObject obj = new JSONObject(property);
                JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
                if (!nativeGroupState.has("5")) {
                    return false;
                }
                return nativeGroupState.optJSONObject("5")
                        .optInt(ArgRoomInfo.KEY_SWITCH_SWITCH, 1) == 1;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Tests each device's isSwitch, whereas hasLightSwitchDevice parses type arrays; a null list
     * gives false.
     */
    public boolean hasSwitch() {
        if (userDeviceVoList != null) {
            for (ArgDeviceInfo mArgDeviceInfo : userDeviceVoList) {
                if (mArgDeviceInfo.isSwitch()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for a single type "2", a single type "1", or exactly the pair "1" and "2". Any other
     * type mixed in, or an empty type set, gives false.
     */
    public boolean isLightGroup() {
        initDeviceTypeSet();
        return isRGBLightGroup()
                || isSingleColorLightGroup()
                || (deviceTypeSet.size() == 2
                && deviceTypeSet.contains("1")
                && deviceTypeSet.contains("2"));
    }

    /**
     * 是否是只有灯条的组
     *
     * @return
     */
    public boolean isLightStripGroup() {
        // All-of check against LIGHT_STRIP_TYPE_ARRAY; an empty type set passes.
        initDeviceTypeSet();
        if (deviceTypeSet != null) {
            for (String deviceType : deviceTypeSet) {
                if (!ArgDeviceInfo.LIGHT_STRIP_TYPE_ARRAY.contains(deviceType)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * All-of check against MAGNETIC_LIGHT_TYPE_ARRAY; an empty type set passes.
     */
    public boolean isMagneticLightGroup() {
        initDeviceTypeSet();
        if (deviceTypeSet != null) {
            for (String deviceType : deviceTypeSet) {
                if (!ArgDeviceInfo.MAGNETIC_LIGHT_TYPE_ARRAY.contains(deviceType)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 是否是 多种风扇类型组成的组
     *
     * @return
     */
    public boolean isMultiFanGroup() {
        // Counts only the distinct first types and does not check that they are fans, so a room
        // with "1" and "5" devices also returns true.
        initDeviceTypeSet();
        if (deviceTypeSet.size() > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exactly the two types "3" and "4"; a third type present makes it false.
     */
    public boolean isMultiFanLightGroup() {
        initDeviceTypeSet();
        return deviceTypeSet.size() == 2
                && deviceTypeSet.contains("3")
                && deviceTypeSet.contains("4");
    }

    /**
     * Exactly one distinct type, "2". When mixed with "1", the room falls to isLightGroup's pair
     * case instead.
     */
    public boolean isRGBLightGroup() {
        initDeviceTypeSet();
        return deviceTypeSet.size() == 1
                && deviceTypeSet.contains("2");
    }

    /**
     * Exactly one distinct type, "1".
     */
    public boolean isSingleColorLightGroup() {
        initDeviceTypeSet();
        return deviceTypeSet.size() == 1
                && deviceTypeSet.contains("1");
    }

    /**
     * One distinct type that is either "3" or "4". The pair of both belongs to
     * isMultiFanLightGroup.
     */
    public boolean isSingleTypeFanLightGroup() {
        initDeviceTypeSet();
        if (deviceTypeSet.size() == 1) {
            if (deviceTypeSet.contains("3")
                    || deviceTypeSet.contains("4")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exactly one distinct type, "5", read from the cached set. hasSwitch and isGroupSwitchOn test
     * each device's isSwitch instead.
     */
    public boolean isSwitchGroup() {
        initDeviceTypeSet();
        return deviceTypeSet.size() == 1
                && deviceTypeSet.contains("5");
    }

    public void setDevices(List<ArgDevice> devices) {
        this.devices = devices;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setGroupAddr(int groupAddr) {
        this.groupAddr = groupAddr;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given JSON after folding its modifyState into nativeGroupState. A modifyState key
     * may list several types separated by commas. For each type, Switch, FanSwitch and Switch_1
     * are copied only when the type is in the matching array and the state object holds that key.
     * For example, {"modifyState":{"3,4":{"FanSwitch":1}}} sets FanSwitch 1 on entries "3" and
     * "4", creating them if needed, for each of them that is in FAN_SWITCH_TYPE_ARRAY.
     */
    public void setProperty(String property) {
        try {
            JSONObject responseJson = new JSONObject(property);
            JSONObject modifyState = responseJson.optJSONObject("modifyState");
            JSONObject nativeGroupState = responseJson.optJSONObject("nativeGroupState");
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }
            // The timestamp is stamped and nativeGroupState re-attached only when modifyState is
            // non-empty; otherwise the input is stored as parsed. modifyState itself stays in the
            // stored JSON.
            if (modifyState != null && modifyState.length() > 0) {
                for (Iterator<String> keys = modifyState.keys(); keys.hasNext();) {
                    String type = keys.next();
                    JSONObject state = modifyState.optJSONObject(type);
                    // A modifyState value that is not a JSON object is skipped.
                    if (state == null) {
                        continue;
                    }
                    String[] typeArray = type.split(",");
                    for (String deviceType : typeArray) {
                        // 开关
                        if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(deviceType)
                                && state.has("Switch")) {
                            JSONObject obj = nativeGroupState.optJSONObject(deviceType);
                            if (obj == null) {
                                obj = new JSONObject();
                            }
                            obj.put("Switch", state.optInt(ArgRoomInfo.KEY_SWITCH));
                            nativeGroupState.put(deviceType, obj);
                        }

                        // 风扇
                        if (ArgDeviceInfo.FAN_SWITCH_TYPE_ARRAY.contains(deviceType)
                                && state.has(ArgRoomInfo.KEY_FAN_SWITCH)) {
                            JSONObject obj = nativeGroupState.optJSONObject(deviceType);
                            if (obj == null) {
                                obj = new JSONObject();
                            }
                            obj.put(ArgRoomInfo.KEY_FAN_SWITCH,
                                    state.optInt(ArgRoomInfo.KEY_FAN_SWITCH));
                            nativeGroupState.put(deviceType, obj);
                        }

                        // 独立开关
                        if (ArgDeviceInfo.SWITCH_SWITCH_TYPE_ARRAY.contains(deviceType)
                                && state.has("Switch_1")) {
                            JSONObject obj = nativeGroupState.optJSONObject(deviceType);
                            if (obj == null) {
                                obj = new JSONObject();
                            }
                            obj.put(ArgRoomInfo.KEY_SWITCH_SWITCH, state.optInt(ArgRoomInfo.KEY_SWITCH_SWITCH));
                            nativeGroupState.put(deviceType, obj);
                        }
                    }
                }
                nativeGroupState.put("updateTimeStamp", System.currentTimeMillis());
                responseJson.put("nativeGroupState", nativeGroupState);
            }
            // Runs only if parsing succeeded. An input that does not parse has its exception
            // printed, and the previous property is kept.
            this.property = responseJson.toString();
            LogUtils.d("ppppppp1", property);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPublicSpace(String publicSpace) {
        this.publicSpace = publicSpace;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Emptying the cached type set makes the next type query rebuild it from the new devices.
     */
    public void setUserDeviceVoList(List<ArgDeviceInfo> userDeviceVoList) {
        this.userDeviceVoList = userDeviceVoList;
        deviceTypeSet.clear();
    }

    /**
     * Sets the room-wide FanSwitch, then lets updateRoomFanSwitchState rebuild nativeGroupState
     * inside the same object. Because that helper edits obj in place, the toString below keeps its
     * result. Returns property, which is still the old value if the initial parse failed.
     */
    public String updateFanOnOffState(boolean isOn) {
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(this.property)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(this.property);
            }

            obj.put(ArgRoomInfo.KEY_FAN_SWITCH, isOn ? 1 : 0);
            updateRoomFanSwitchState(obj, isOn);
            if (!isOn) {
                JSONArray groupListState = obj.optJSONArray("groupListState");
                if (groupListState != null) {
                    for (int i = 0; i < groupListState.length(); i++) {
                        JSONObject groupInfo = groupListState.optJSONObject(i);
                        if (groupInfo.has("fanTiming")) {
                            // org.json's put with a null value removes the key, so this deletes
                            // fanTiming from the element.
                            groupInfo.put("fanTiming", null);
                            groupListState.put(i, groupInfo);
                        }
                    }
                }
                // If groupListState was absent, this puts null, which leaves the key absent.
                obj.put("groupListState", groupListState);
            }
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.property;
    }

    /**
     * 更新组状态中特定类型的 FanSwitch 风扇开关状态
     *
     * @param deviceTypes   状态中部分需要更新的类型
     * @param isOn          开或关
     */
    public void updateNativeGroupFanSwitchState(String deviceTypes, boolean isOn) {
        // deviceTypes is a JSON array string such as ["3","4"]. Each listed type gets an entry,
        // created empty when missing, even if the type is not in FAN_SWITCH_TYPE_ARRAY and so
        // receives no FanSwitch. No updateTimeStamp is set, and entries for unlisted types are
        // kept. If property or deviceTypes does not parse, nothing changes.
        try {
            JSONObject obj = new JSONObject(this.property);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }
            JSONArray typesArrayForUpdate = new JSONArray(deviceTypes);
            for (int i = 0; i < typesArrayForUpdate.length(); i++) {
                String type = typesArrayForUpdate.getString(i);
                JSONObject state =
                        nativeGroupState.optJSONObject(type);
                if (state == null) {
                    state = new JSONObject();
                }
                // 风扇
                if (ArgDeviceInfo.FAN_SWITCH_TYPE_ARRAY.contains(type)) {
                    state.put("FanSwitch", isOn ? 1 : 0);
                }
                nativeGroupState.put(type, state);
            }
            obj.put("nativeGroupState", nativeGroupState);
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据type 更新组状态中特定类型的状态
     * @param deviceTypes
     * @param itemState
     */
    public void updateNativeGroupStateByType(String deviceTypes, String itemState) {
        // itemState is a JSON object whose Switch, FanSwitch and Switch_1 values are copied into
        // each listed type's entry when the type belongs to the matching group. For Switch_1, that
        // group is a substring test against "5". For example, deviceTypes ["5"] with itemState
        // {"Switch_1":0} sets Switch_1 to 0 in entry "5". A failed parse of either argument or of
        // property aborts the whole update.
        try {
            JSONObject newState = new JSONObject(itemState);
            JSONObject obj = new JSONObject(this.property);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }
            JSONArray typesArrayForUpdate = new JSONArray(deviceTypes);
            for (int i = 0; i < typesArrayForUpdate.length(); i++) {
                String type = typesArrayForUpdate.getString(i);
                JSONObject state =
                        nativeGroupState.optJSONObject(type);
                if (state == null) {
                    state = new JSONObject();
                }
                // 灯
                if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(type) && newState.has(KEY_SWITCH)) {
                    state.put(KEY_SWITCH, newState.optInt(KEY_SWITCH));
                }
                // 风扇
                if (ArgDeviceInfo.FAN_SWITCH_TYPE_ARRAY.contains(type) && newState.has(KEY_FAN_SWITCH)) {
                    state.put(KEY_FAN_SWITCH, newState.optInt(KEY_FAN_SWITCH));
                }
                // 开关
                if ("5".contains(type) && newState.has(KEY_SWITCH_SWITCH)) {
                    state.put(KEY_SWITCH_SWITCH, newState.optInt(KEY_SWITCH_SWITCH));
                }

                nativeGroupState.put(type, state);
            }
            obj.put("nativeGroupState", nativeGroupState);
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新组状态中特定类型的 Switch 开关状态
     *
     * @param deviceTypes   状态中部分需要更新的类型
     * @param isOn          开或关
     */
    public void updateNativeGroupSwitchState(String deviceTypes, boolean isOn) {
        // Same pattern as updateNativeGroupFanSwitchState, but writes Switch for types in
        // SWITCH_TYPE_ARRAY.
        try {
            JSONObject obj = new JSONObject(this.property);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }
            JSONArray typesArrayForUpdate = new JSONArray(deviceTypes);
            for (int i = 0; i < typesArrayForUpdate.length(); i++) {
                String type = typesArrayForUpdate.getString(i);
                JSONObject state =
                        nativeGroupState.optJSONObject(type);
                if (state == null) {
                    state = new JSONObject();
                }
                // 开关
                if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(type)) {
                    state.put("Switch", isOn ? 1 : 0);
                }
                nativeGroupState.put(type, state);
            }
            obj.put("nativeGroupState", nativeGroupState);
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新组状态中特定类型的 Switch_1 开关状态
     *
     * @param deviceTypes   状态中部分需要更新的类型
     * @param isOn          开或关
     */
    public void updateNativeGroupSwitchSwitchState(String deviceTypes, boolean isOn) {
        // Same pattern, writing Switch_1 for SWITCH_SWITCH_TYPE_ARRAY types. Unlike
        // updateSwitchOnOffState, it touches only the listed types and leaves the top-level
        // Switch_1 alone.
        try {
            JSONObject obj = new JSONObject(this.property);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }
            JSONArray typesArrayForUpdate = new JSONArray(deviceTypes);
            for (int i = 0; i < typesArrayForUpdate.length(); i++) {
                String type = typesArrayForUpdate.getString(i);
                JSONObject state =
                        nativeGroupState.optJSONObject(type);
                if (state == null) {
                    state = new JSONObject();
                }
                // 开关
                if (ArgDeviceInfo.SWITCH_SWITCH_TYPE_ARRAY.contains(type)) {
                    state.put(KEY_SWITCH_SWITCH, isOn ? 1 : 0);
                }
                nativeGroupState.put(type, state);
            }
            obj.put("nativeGroupState", nativeGroupState);
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 更新房间整体状态
     *
     * @param isOn 开/关
     * @return
     */
    public String updateOnOffState(boolean isOn) {
        // Sets the top-level Switch and rebuilds nativeGroupState through
        // updateRoomLightSwitchState, which drops entries for types no current device has. When
        // turning off, it also removes the timing, fanCwBulbTiming and switchTiming keys from
        // every groupListState element.
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(this.property)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(this.property);
            }

            obj.put("Switch", isOn ? 1 : 0);
            updateRoomLightSwitchState(obj, isOn);

            if (!isOn) {
                JSONArray groupListState = obj.optJSONArray("groupListState");
                if (groupListState != null) {
                    for (int i = 0; i < groupListState.length(); i++) {
                        JSONObject groupInfo = groupListState.optJSONObject(i);
                        if (groupInfo.has("timing")) {
                            groupInfo.put("timing", null);
                        }
                        if (groupInfo.has("fanCwBulbTiming")) {
                            groupInfo.put("fanCwBulbTiming", null);
                        }

                        // org.json returns the stored element rather than a copy, so groupInfo2 is
                        // the same object as groupInfo, and all three key removals land on one
                        // element.
                        JSONObject groupInfo2 = groupListState.optJSONObject(i);

                        if (groupInfo2.has("switchTiming")) {
                            groupInfo2.put("switchTiming", null);
                            groupListState.put(i, groupInfo2);
                        }
                        groupListState.put(i, groupInfo);
                    }
                }
                obj.put("groupListState", groupListState);
            }
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.property;
    }

    /**
     * 根据设备控制结果更新房间状态
     *
     * @param device 设备信息
     * @param isOn 是否开启
     * @param controlType 1：开关  2：风扇
     * @return
     */
    public boolean updateRoomStateAfterDeviceControl(ArgDeviceInfo device, boolean isOn,
            int controlType) {
        // needRefresh becomes true only when a stored flag actually changes, so repeating the same
        // command returns false.
        boolean needRefresh = false;
        try {
            JSONObject tempGroupState;
            if (!TextUtils.isEmpty(this.property)) {
                tempGroupState = new JSONObject(this.property);
            } else {
                tempGroupState = new JSONObject();
            }
            JSONObject updateState =
                    tempGroupState.optJSONObject("nativeGroupState");
            if (updateState == null) {
                updateState = new JSONObject();
            }
            // device.getType() is a JSON array of type codes. An empty array returns false without
            // touching property.
            JSONArray typesArrayForUpdate = new JSONArray(device.getType());
            if(typesArrayForUpdate.length() <= 0){
                return false;
            }
            for (int i = 0; i < typesArrayForUpdate.length(); i++) {
                String type = typesArrayForUpdate.optString(i);
                JSONObject state =
                        updateState.optJSONObject(type);
                if (state == null) {
                    state = new JSONObject();
                }
                // key stays empty when controlType is 1 and the type is in neither switch array,
                // and for any controlType other than 1 or 2.
                String key="";
                if(controlType==1){
                    if(ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(type)){
                        key = KEY_SWITCH;
                    }else if(ArgDeviceInfo.SWITCH_SWITCH_TYPE_ARRAY.contains(type)){
                        key = KEY_SWITCH_SWITCH;
                    }
                }else if(controlType==2){
                    key = KEY_FAN_SWITCH;
                }
                // Turning on sets the flag only if it was 0 or absent. For example, {"Switch":0}
                // becomes {"Switch":1} and needRefresh is true, while {"Switch":1} is left alone.
                if(isOn && state.optInt(key, 0)==0){
                    state.put(key, 1);
                    needRefresh = true;
                }else if(!isOn){
                    // Turning off clears the flag only when no device in the room with an
                    // identical type string still reports on for that key. The strings are
                    // compared as text, so ["1","2"] and ["2","1"] count as different. A null
                    // device list throws here, and the catch returns needRefresh as it stood.
                    boolean isAllOff = true;
                    for (ArgDeviceInfo deviceInfo : userDeviceVoList) {
                        if(TextUtils.equals(deviceInfo.getType(), device.getType())){
                            if(TextUtils.equals(key, KEY_SWITCH)){
                                if(deviceInfo.isDeviceOn()){
                                    isAllOff = false;
                                    break;
                                }
                            }else if(TextUtils.equals(key, KEY_SWITCH_SWITCH)){
                                if(deviceInfo.isSwitchOn()){
                                    isAllOff = false;
                                    break;
                                }
                            }else if(TextUtils.equals(key, KEY_FAN_SWITCH)){
                                if(deviceInfo.isFanOn()){
                                    isAllOff = false;
                                    break;
                                }
                            }
                        }
                    }
                    if(isAllOff){
                        if(state.optInt(key, 0)==1){
                            state.put(key, 0);
                            needRefresh = true;
                        }
                    }
                }
                updateState.put(type, state);
                tempGroupState.put("nativeGroupState", updateState);
                // property is rewritten after every type, so types handled before an exception
                // keep their changes.
                this.property = tempGroupState.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return needRefresh;
    }
    /**
     * 按开关更新整个房间的开关状态
     *
     * @param isOn 开或关
     */
    public String updateSwitchOnOffState(boolean isOn) {
        // Unlike updateOnOffState, this edits only entry "5" of nativeGroupState plus the
        // top-level Switch_1. Other type entries and updateTimeStamp stay as they were. Turning
        // off also removes switchTiming from each groupListState element.
        try {
            JSONObject obj;
            if (TextUtils.isEmpty(this.property)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(this.property);
            }

            obj.put(KEY_SWITCH_SWITCH, isOn ? 1 : 0);
            JSONObject nativeGroupState = obj.optJSONObject("nativeGroupState");
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }
            JSONObject tempSwitch = nativeGroupState.optJSONObject("5");
            if (tempSwitch == null) {
                tempSwitch = new JSONObject();
            }
            tempSwitch.put(KEY_SWITCH_SWITCH, isOn ? 1 : 0);
            nativeGroupState.put("5", tempSwitch);
            obj.put("nativeGroupState", nativeGroupState);

            if (!isOn) {
                JSONArray groupListState = obj.optJSONArray("groupListState");
                if (groupListState != null) {
                    for (int i = 0; i < groupListState.length(); i++) {
                        JSONObject groupInfo = groupListState.optJSONObject(i);
                        if (groupInfo.has("switchTiming")) {
                            groupInfo.put("switchTiming", null);
                            groupListState.put(i, groupInfo);
                        }
                    }
                }
                obj.put("groupListState", groupListState);
            }
            this.property = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.property;
    }

    /**
     * 更新 房间的所有风扇设备的开关状态
     */
    private void updateRoomFanSwitchState(JSONObject state, boolean isOn) {
        // Builds a fresh nativeGroupState with one entry for each distinct type across every
        // element of all current devices' type arrays. It reuses the old entry object where one
        // exists and writes FanSwitch for fan-switch types. Types no current device has are
        // dropped. For example, devices typed ["3"] and ["3","1"] produce entries "3" and "1" plus
        // updateTimeStamp.
        try {
            JSONObject nativeGroupState = state.optJSONObject("nativeGroupState");
            JSONObject updateState = new JSONObject(); //全新的groupState
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }

            if (userDeviceVoList != null) {
                for (ArgDeviceInfo device : userDeviceVoList) {
                    String type = device.getType();
                    // type 为空的设备不参与状态更新
                    if (TextUtils.isEmpty(type)) {
                        continue;
                    }

                    // A type string that is not a JSON array throws, and the empty catch abandons
                    // the rebuild silently. The caller's object then keeps its previous
                    // nativeGroupState, though old entries already visited may have had FanSwitch
                    // written into them.
                    JSONArray deviceTypeJsonArray = new JSONArray(type);
                    if (deviceTypeJsonArray != null) {
                        for (int i = 0; i < deviceTypeJsonArray.length(); i++) {
                            String deviceType = deviceTypeJsonArray.optString(i);
                            //去掉重复的类型
                            if (updateState.has(deviceType)) {
                                continue;
                            }
                            JSONObject tempDeviceTypeStateInfo =
                                    nativeGroupState
                                            .optJSONObject(deviceType);
                            if (tempDeviceTypeStateInfo == null) {
                                tempDeviceTypeStateInfo = new JSONObject();
                            }

                            if (ArgDeviceInfo.FAN_SWITCH_TYPE_ARRAY.contains(deviceType)) {
                                tempDeviceTypeStateInfo.put("FanSwitch",
                                        isOn ? 1 : 0);
                            }

                            updateState.put(deviceType, tempDeviceTypeStateInfo);
                        }
                    }
                }
            }
            updateState.put("updateTimeStamp", System.currentTimeMillis());
            state.put("nativeGroupState", updateState);
            // state is the caller's object, edited in place. The caller later adds more keys and
            // stores its own toString, which replaces the value set here.
            this.property = state.toString();
        } catch (Exception e) {

        }
    }

    /**
     * 更新整个房间的开关状态
     */
    private void updateRoomLightSwitchState(JSONObject state, boolean isOn) {
        // Same rebuild as updateRoomFanSwitchState, but a type in SWITCH_SWITCH_TYPE_ARRAY gets
        // Switch_1, and otherwise a type in SWITCH_TYPE_ARRAY gets Switch. A type in both arrays
        // therefore receives only Switch_1. Reusing the old entry objects keeps their existing
        // FanSwitch values.
        try {
            JSONObject nativeGroupState = state.optJSONObject("nativeGroupState");
            JSONObject updateState = new JSONObject(); //全新的groupState
            if (nativeGroupState == null) {
                nativeGroupState = new JSONObject();
            }

            if (userDeviceVoList != null) {
                for (ArgDeviceInfo device : userDeviceVoList) {
                    String type = device.getType();
                    // type 为空的设备不参与状态更新
                    if (TextUtils.isEmpty(type)) {
                        continue;
                    }

                    // As in the fan rebuild, an unparsable type string aborts the whole rebuild
                    // with no error printed.
                    JSONArray deviceTypeJsonArray = new JSONArray(type);
                    if (deviceTypeJsonArray != null) {
                        for (int i = 0; i < deviceTypeJsonArray.length(); i++) {
                            String deviceType = deviceTypeJsonArray.optString(i);
                            //去掉重复的类型
                            if (updateState.has(deviceType)) {
                                continue;
                            }
                            JSONObject tempDeviceTypeStateInfo =
                                    nativeGroupState
                                            .optJSONObject(deviceType);
                            if (tempDeviceTypeStateInfo == null) {
                                tempDeviceTypeStateInfo = new JSONObject();
                            }
                            if(ArgDeviceInfo.SWITCH_SWITCH_TYPE_ARRAY.contains(deviceType)){
                                tempDeviceTypeStateInfo
                                        .put(KEY_SWITCH_SWITCH, isOn ? 1 : 0);
                            } else {
                                // 灯类型
                                if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(deviceType)) {
                                    tempDeviceTypeStateInfo
                                            .put(KEY_SWITCH, isOn ? 1 : 0);
                                }
                            }

                            updateState.put(deviceType, tempDeviceTypeStateInfo);
                        }
                    }
                }
            }
            updateState.put("updateTimeStamp", System.currentTimeMillis());
            state.put("nativeGroupState", updateState);
            this.property = state.toString();
        } catch (Exception e) {

        }
    }

    /**
     * Like the type cache, reads only element 0 of each device's type array. A device whose type
     * fails to parse has its exception printed and is skipped, and the scan goes on.
     */
    private boolean hasLightSwitchDevice() {
        if (userDeviceVoList != null) {
            for (ArgDeviceInfo deviceInfo : userDeviceVoList) {
                String deviceType = deviceInfo.getType();
                try {
                    JSONArray array = new JSONArray(deviceType);
                    if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(array.getString(0))) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}

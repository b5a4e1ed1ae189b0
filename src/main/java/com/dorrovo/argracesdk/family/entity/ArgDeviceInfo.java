/*
 * Holds one device as the server delivers it and answers questions about it by parsing two JSON
 * text fields. type is a JSON array whose first element is the device type code, and property is a
 * JSON object holding switch, fan, online and timing state. The string constants are those type
 * codes, and the lists group them for callers and for updateSwitchOnOffStateNew. Each is* query
 * reparses property on every call and falls back to a fixed default when parsing fails. Each
 * update* method rewrites property as a new JSON string and leaves it unchanged if any step
 * throws.
 */
package com.dorrovo.argracesdk.family.entity;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArgDeviceInfo {

    /**
     * Type codes are strings matched exactly against getDeviceType(), so a code sent as 01 would
     * match none of them.
     */
    public static final String TYPE_WHITE_LIGHT = "1";
    public static final String TYPE_RGB_LIGHT = "2";
    public static final String TYPE_SINGLE_COLOR_FAN_LIGHT = "3";
    public static final String TYPE_DOUBLE_COLOR_FAN_LIGHT = "4";
    public static final String TYPE_SWITCH = "5";

    public static final String TYPE_SINGLE_LIGHT_STRIP = "6";

    public static final String TYPE_CW_LIGHT_STRIP = "7";

    public static final String TYPE_RGB_LIGHT_STRIP = "8";

    public static final String TYPE_FOUR_WAY_LIGHT_STRIP = "9";

    public static final String TYPE_FIVE_WAY_LIGHT_STRIP = "10";

    public static final String TYPE_FIVE_WAY_LIGHT_STRIP_RHYTHM = "16";
    public static final String TYPE_MAGNETIC_LAMP = "11";
    public static final String TYPE_CW_MAGNETIC_LAMP = "12";
    public static final String TYPE_CEILING_LAMP = "13";
    public static final String TYPE_CW_CEILING_LAMP = "14";
    public static final String TYPE_BATHROOM_CEILING_HEATER = "15";
    public static final String TYPE_FLOOR_STANDING_FANS = "17";
    public static final String TYPE_BLE_LIGHT_STRIP = "101";
    public static final String TYPE_FIVE_WAY_BULB_RHYTHM = "18";
    public static final String TYPE_FOUR_WAY_BULB = "19";

    /**
     * 风机
     */
    public static final int TYPE_FAN = 2;

    /**
     * 灯
     */
    public static final int TYPE_LIGHT = 1;

    /**
     * Holds every type code above except TYPE_SWITCH (5) and TYPE_FLOOR_STANDING_FANS (17);
     * updateSwitchOnOffStateNew writes the Switch key for these codes. Arrays.asList gives a
     * fixed-size list, so adding or removing entries throws at run time.
     */
    public static final List<String> SWITCH_TYPE_ARRAY = Arrays.asList(TYPE_WHITE_LIGHT,
            TYPE_RGB_LIGHT,
            TYPE_SINGLE_COLOR_FAN_LIGHT,
            TYPE_DOUBLE_COLOR_FAN_LIGHT,
            TYPE_SINGLE_LIGHT_STRIP,
            TYPE_CW_LIGHT_STRIP,
            TYPE_RGB_LIGHT_STRIP,
            TYPE_FOUR_WAY_LIGHT_STRIP,
            TYPE_FIVE_WAY_LIGHT_STRIP,
            TYPE_FIVE_WAY_LIGHT_STRIP_RHYTHM,
            TYPE_MAGNETIC_LAMP,
            TYPE_CW_MAGNETIC_LAMP,
            TYPE_CEILING_LAMP,
            TYPE_CW_CEILING_LAMP,
            TYPE_BATHROOM_CEILING_HEATER,
            TYPE_BLE_LIGHT_STRIP,
            TYPE_FIVE_WAY_BULB_RHYTHM,
            TYPE_FOUR_WAY_BULB);
    /**
     * Holds the same three codes that isFanLight tests, floor-standing fans included;
     * FAN_LIGHT_TYPE_ARRAY below leaves code 17 out.
     */
    public static final List<String> FAN_SWITCH_TYPE_ARRAY = Arrays.asList(TYPE_SINGLE_COLOR_FAN_LIGHT,
            TYPE_DOUBLE_COLOR_FAN_LIGHT,
            TYPE_FLOOR_STANDING_FANS);
    public static final List<String> FAN_LIGHT_TYPE_ARRAY = Arrays.asList(TYPE_SINGLE_COLOR_FAN_LIGHT,
            TYPE_DOUBLE_COLOR_FAN_LIGHT);
    /**
     * Holds only code 5, for which updateSwitchOnOffStateNew writes Switch_1 rather than Switch.
     */
    public static final List<String> SWITCH_SWITCH_TYPE_ARRAY = Arrays.asList(TYPE_SWITCH);
    /**
     * Includes the BLE strip code 101, which isLightStrip does not test.
     */
    public static final List<String> LIGHT_STRIP_TYPE_ARRAY = Arrays.asList(TYPE_SINGLE_LIGHT_STRIP,
            TYPE_CW_LIGHT_STRIP,
            TYPE_RGB_LIGHT_STRIP,
            TYPE_FOUR_WAY_LIGHT_STRIP,
            TYPE_FIVE_WAY_LIGHT_STRIP,
            TYPE_FIVE_WAY_LIGHT_STRIP_RHYTHM,
            TYPE_BLE_LIGHT_STRIP);
    public static final List<String> MAGNETIC_LIGHT_TYPE_ARRAY = Arrays.asList(TYPE_MAGNETIC_LAMP,
            TYPE_CW_MAGNETIC_LAMP);
    public final static List<String> CEILING_LIGHT_TYPE_ARRAY = Arrays.asList(TYPE_CEILING_LAMP,
            TYPE_CW_CEILING_LAMP);

    private String deviceId;

    private String name;

    private String houseId;

    private String mac;

    /**
     * 设备类型，通过type字段获取设备类型
     */
    private String type;

    /**
     * 设备的属性，json字符串
     */
    private String property;

    private int delete;

    private int roomId;

    private String model;

    private String ip;

    private int groupAddr;

    private long id;

    private int nodeType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }



    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setGroupAddr(int groupAddr) {
        this.groupAddr = groupAddr;
    }

    public String getIp() {
        return ip;
    }

    public int getGroupAddr() {
        return groupAddr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getNodeType() {
        return nodeType;
    }

    /**
     * True only for nodeType 1; an unset nodeType stays 0 and reads as not a gateway.
     */
    public boolean isGateway() {
        return nodeType == 1;
    }

    /**
     * Matches TYPE_WHITE_LIGHT, code 1, which isLightBulb counts as a bulb.
     */
    public boolean isCWLight() {
        return TextUtils.equals(getDeviceType(), TYPE_WHITE_LIGHT);
    }

    public boolean isRGBLight() {
        return TextUtils.equals(getDeviceType(), TYPE_RGB_LIGHT);
    }

    public boolean isRhythmLightBulb() {
        return TextUtils.equals(getDeviceType(), TYPE_FIVE_WAY_BULB_RHYTHM);
    }

    public boolean isFourWayLightBulb() {
        return TextUtils.equals(getDeviceType(), TYPE_FOUR_WAY_BULB);
    }

    public boolean isDoubleColorFanLight() {
        return TextUtils.equals(getDeviceType(), TYPE_DOUBLE_COLOR_FAN_LIGHT);
    }

    public boolean isSingleColorFanLight() {
        return TextUtils.equals(getDeviceType(), TYPE_SINGLE_COLOR_FAN_LIGHT);
    }

    public boolean isFloorStandingFans() {
        return TextUtils.equals(getDeviceType(), TYPE_FLOOR_STANDING_FANS);
    }

    /**
     * True for codes 3, 4 and 17, the same set as FAN_SWITCH_TYPE_ARRAY.
     */
    public boolean isFanLight() {
        return isSingleColorFanLight() || isDoubleColorFanLight() || isFloorStandingFans();
    }

    public boolean isSwitch() {
        return TextUtils.equals(getDeviceType(), TYPE_SWITCH);
    }

    public boolean isBleLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_BLE_LIGHT_STRIP);
    }

    public boolean isSingleLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_SINGLE_LIGHT_STRIP);
    }

    public boolean isCWLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_CW_LIGHT_STRIP);
    }

    public boolean isRGBLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_RGB_LIGHT_STRIP);
    }

    public boolean isFourWayLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_FOUR_WAY_LIGHT_STRIP);
    }

    /**
     * Counts both code 10 and the rhythm variant 16 as five-way strips.
     */
    public boolean isFiveWayLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_FIVE_WAY_LIGHT_STRIP)
                || TextUtils.equals(getDeviceType(), TYPE_FIVE_WAY_LIGHT_STRIP_RHYTHM);
    }

    /**
     * Covers codes 6, 7, 8, 9, 10 and 16; only isBleLightStrip answers for the BLE strip, 101.
     */
    public boolean isLightStrip() {
        return isSingleLightStrip() || isCWLightStrip()
                || isRGBLightStrip() || isFourWayLightStrip() || isFiveWayLightStrip();
    }

    /**
     * Matches TYPE_MAGNETIC_LAMP (11); isLightStrip does not include it.
     */
    public boolean isMagneticLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_MAGNETIC_LAMP);
    }

    public boolean isCWMagneticLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_CW_MAGNETIC_LAMP);
    }

    public boolean isLightBulb() {
        return isCWLight() || isRGBLight() || isRhythmLightBulb() || isFourWayLightBulb();
    }

    /**
     * Matches TYPE_CEILING_LAMP (13); isLightStrip does not include it.
     */
    public boolean isCeilingLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_CEILING_LAMP);
    }

    public boolean isCWCeilingLightStrip() {
        return TextUtils.equals(getDeviceType(), TYPE_CW_CEILING_LAMP);
    }

    public boolean isBathroomCeilingHeater() {
        return TextUtils.equals(getDeviceType(), TYPE_BATHROOM_CEILING_HEATER);
    }

    /**
     * Parses type as a JSON array and returns its first element as a string, e.g. ["5","1"] gives
     * 5. An empty array yields an empty string. A null or non-array type throws inside the try and
     * also yields an empty string, so every type check that uses this method is then false.
     */
    public String getDeviceType() {
        try {
            JSONArray array = new JSONArray(type);
            return array.optString(0);
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isDeviceOn() {
        // A bathroom ceiling heater defaults to off, everything else to on
        int defaultValue = isBathroomCeilingHeater() ? 0 : 1;
        try {
            JSONObject jsonObject = new JSONObject(property);
            // A missing Switch key falls back to the default. For example, property {} is on for a
            // light and off for the heater, while {"Switch":0} is off for both.
            return jsonObject.optInt("Switch", defaultValue) == 1;
        } catch (Exception e) {
            // A null or unparsable property also falls back to the type's default instead of
            // failing.
            return defaultValue == 1;
        }
    }

    /**
     * Reads FanSwitch with optInt's default of 0, so a missing key or an unparsable property reads
     * as off.
     */
    public boolean isFanOn() {
        try {
            JSONObject jsonObject = new JSONObject(property);
            return jsonObject.optInt("FanSwitch") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only an onlineState of 1 counts as online; a missing key, any other number or a parse
     * failure gives false.
     */
    public boolean isOnline() {
        try {
            JSONObject jsonObject = new JSONObject(property);
            return jsonObject.optInt("onlineState", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads Switch_1, the key written for TYPE_SWITCH devices. Unlike isFanOn and isOnline, a
     * missing key or an unparsable property reads as on.
     */
    public boolean isSwitchOn() {
        try {
            JSONObject jsonObject = new JSONObject(property);
            return jsonObject.optInt("Switch_1", 1) == 1;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Sets FanSwitch to 1 or 0. When turning off, it also strips fanTiming from currentState and
     * from every room in roomState. An empty or null property starts from a new object, while a
     * property that does not parse makes the whole update a no-op.
     */
    public void updateFanOnOffState(boolean on) {
        try {
            JSONObject propertyObject;
            if (TextUtils.isEmpty(property)) {
                propertyObject = new JSONObject();
            } else {
                propertyObject = new JSONObject(property);
            }
            propertyObject.put("FanSwitch", on ? 1 : 0);
            if (!on) {
                JSONObject currentState = propertyObject.optJSONObject("currentState");
                if (currentState != null) {
                    // org.json removes a key when it is put with a null value, so this deletes
                    // fanTiming rather than storing null.
                    currentState.put("fanTiming", null);
                }
                // Writing a null currentState back leaves the key absent, so a property without
                // currentState does not gain one.
                propertyObject.put("currentState", currentState);
                JSONObject roomState = propertyObject.optJSONObject("roomState");
                if (roomState != null) {
                    // Rooms that still have other keys are kept, and rooms left empty are removed
                    // through the key iterator. For example, {"m1":{"fanTiming":30}} becomes {},
                    // while {"m2":{"fanTiming":30,"timing":5}} becomes {"m2":{"timing":5}}.
                    for (Iterator<String> iterator = roomState.keys(); iterator.hasNext(); ) {
                        String mac = iterator.next();
                        JSONObject room = roomState.optJSONObject(mac);
                        if (room != null && room.has("fanTiming")) {
                            room.remove("fanTiming");
                            if (room.length() > 0) {
                                roomState.put(mac, room);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                    propertyObject.put("roomState", roomState);
                }
            }
            // Reached only when every step succeeded, so a JSON error never leaves property half
            // updated.
            property = propertyObject.toString();
        } catch (Exception ignored) {
        }
    }

    /**
     * Follows the same flow as updateFanOnOffState but for the Switch key. Turning off deletes
     * switchTiming, timing and fanCwBulbTiming from currentState and from each room in roomState.
     */
    public void updateOnOffState(boolean on) {
        try {
            JSONObject propertyObject;
            if (TextUtils.isEmpty(property)) {
                propertyObject = new JSONObject();
            } else {
                propertyObject = new JSONObject(property);
            }
            propertyObject.put("Switch", on ? 1 : 0);
            if (!on) {
                JSONObject currentState = propertyObject.optJSONObject("currentState");
                if (currentState != null) {
                    currentState.put("switchTiming", null);
                    currentState.put("timing", null);
                    currentState.put("fanCwBulbTiming", null);
                }
                propertyObject.put("currentState", currentState);
                JSONObject roomState = propertyObject.optJSONObject("roomState");
                if (roomState != null) {
                    for (Iterator<String> iterator = roomState.keys(); iterator.hasNext(); ) {
                        String mac = iterator.next();
                        JSONObject room = roomState.optJSONObject(mac);
                        // The three keys are removed from every room object whether or not they
                        // were present, so any room that held only those keys, or was already
                        // empty, is dropped.
                        if (room != null) {
                            room.put("switchTiming", null);
                            room.put("timing", null);
                            room.put("fanCwBulbTiming", null);
                            if (room.length() > 0) {
                                roomState.put(mac, room);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                    propertyObject.put("roomState", roomState);
                }
            }
            property = propertyObject.toString();
        } catch (Exception ignored) {
        }
    }

    /**
     * Changes onlineState only when the key already exists; a property without that key is
     * rewritten unchanged. An empty or null property is not replaced with a new object here:
     * parsing fails and property stays as it was.
     */
    public void updateOnlineState(boolean online) {
        try {
            JSONObject jsonObject = new JSONObject(property);
            if (jsonObject.has("onlineState")) {
                jsonObject.put("onlineState", online ? 1 : 0);
            }
            property = jsonObject.toString();
        } catch (Exception e) {
        }
    }

    /**
     * Identical to updateOnOffState except that it writes Switch_1, the key isSwitchOn reads.
     */
    public void updateSwitchOnOffState(boolean on) {
        try {
            JSONObject propertyObject;
            if (TextUtils.isEmpty(property)) {
                propertyObject = new JSONObject();
            } else {
                propertyObject = new JSONObject(property);
            }
            propertyObject.put("Switch_1", on ? 1 : 0);
            if (!on) {
                JSONObject currentState = propertyObject.optJSONObject("currentState");
                if (currentState != null) {
                    currentState.put("switchTiming", null);
                    currentState.put("timing", null);
                    currentState.put("fanCwBulbTiming", null);
                }
                propertyObject.put("currentState", currentState);
                JSONObject roomState = propertyObject.optJSONObject("roomState");
                if (roomState != null) {
                    for (Iterator<String> iterator = roomState.keys(); iterator.hasNext(); ) {
                        String mac = iterator.next();
                        JSONObject room = roomState.optJSONObject(mac);
                        if (room != null) {
                            room.put("switchTiming", null);
                            room.put("timing", null);
                            room.put("fanCwBulbTiming", null);
                            if (room.length() > 0) {
                                roomState.put(mac, room);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                    propertyObject.put("roomState", roomState);
                }
            }
            property = propertyObject.toString();
        } catch (Exception ignored) {
        }
    }

    /**
     * Picks the key from the device's own type codes and checks every code. Codes in
     * SWITCH_TYPE_ARRAY set Switch, and code 5 sets Switch_1. For example, type ["1","5"] turned
     * off writes Switch 0 and Switch_1 0, and removes timing, fanCwBulbTiming and switchTiming
     * from currentState. Code 17 and unknown codes change nothing, and roomState is left alone. A
     * type that is not a JSON array aborts the whole update.
     */
    public void updateSwitchOnOffStateNew(boolean on) {
        try {
            JSONObject propertyObject;
            if (TextUtils.isEmpty(property)) {
                propertyObject = new JSONObject();
            } else {
                propertyObject = new JSONObject(property);
            }
            JSONObject currentState = propertyObject.optJSONObject("currentState");
            JSONArray typeArray = new JSONArray(type);
            if (typeArray.length() > 0) {
                for (int i = 0; i < typeArray.length(); i++) {
                    String itemType = typeArray.optString(i);

                    if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(itemType)) {
                        propertyObject.put("Switch", on ? 1 : 0);
                        if (currentState != null && !on) {
                            currentState.put("timing", null);
                            currentState.put("fanCwBulbTiming", null);
                        }
                    } else if (ArgDeviceInfo.SWITCH_SWITCH_TYPE_ARRAY.contains(itemType)) {
                        propertyObject.put("Switch_1", on ? 1 : 0);
                        if (!on && currentState != null) {
                            currentState.put("switchTiming", null);
                        }
                    }
                }
            }
            propertyObject.put("currentState", currentState);
            property = propertyObject.toString();
        } catch (Exception ignored) {
        }
    }
}

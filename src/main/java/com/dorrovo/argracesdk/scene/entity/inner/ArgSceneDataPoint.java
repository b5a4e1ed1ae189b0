/*
 * Models the outermost scene payload: an ArgSceneBaseData plus a list of linkages typed as
 * BaseSceneLinkage. The nested static classes form a small hierarchy. BaseSceneLinkage holds the
 * fields every linkage shares (enable, groupId, linkType), and DeviceSceneLinkage and
 * TimerSceneLinkage extend it with device or timer fields. Because the list's declared element
 * type is the base class, code that reads device or timer fields must check each element's runtime
 * class and cast it. Nothing here picks a subclass from linkType.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

import java.util.List;

/**
 * 场景的最外层数据
 */
public class ArgSceneDataPoint {
    //场景内的基础数据
    private ArgSceneBaseData scene;
    //  场景的联动数据
    private List<BaseSceneLinkage> sceneLinkage;

    public ArgSceneBaseData getScene() {
        return scene;
    }

    /**
     * Returns the stored list itself. An element created as a plain BaseSceneLinkage exposes only
     * enable, groupId and linkType, whatever linkType holds.
     */
    public List<BaseSceneLinkage> getSceneLinkage() {
        return sceneLinkage;
    }

    public void setScene(ArgSceneBaseData scene) {
        this.scene = scene;
    }

    public void setSceneLinkage(List<BaseSceneLinkage> sceneLinkage) {
        this.sceneLinkage = sceneLinkage;
    }

    /**
     * 基础的场景的联动
     */
    public static class BaseSceneLinkage{
        /**
         * All three are Strings, so enable is text rather than a boolean; both subclasses inherit
         * these fields with their accessors.
         */
        private String enable;
        private String groupId;
        private String linkType;

        public String getEnable() {
            return enable;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }
    }

    /**
     * 设备的联动
     */
    public static class DeviceSceneLinkage extends BaseSceneLinkage{

        /**
         * With the three inherited fields, these device fields match ArgSceneDetaillink, except
         * that ArgSceneDetaillink adds Key and roomId and has no enable.
         */
        private String action;

        private String alarm;

        /**
         * Kept as text and not parsed; its format is not checked against dataType.
         */
        private String dataJson;

        private String dataType;

        private String deviceId;

        private String deviceKey;

        private String deviceName;

        /**
         * fixedTime, startTime, stopTime and week are raw Strings; nothing here parses them or
         * checks that startTime comes before stopTime.
         */
        private String fixedTime;

        private String function;

        private String img;

        private String placeHolderId;

        private String productKey;

        private String roomName;

        private String startTime;

        private String stopTime;

        private String week;

        public String getAction() {
            return action;
        }

        public String getAlarm() {
            return alarm;
        }

        public String getDataJson() {
            return dataJson;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceKey() {
            return deviceKey;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getFixedTime() {
            return fixedTime;
        }

        public String getFunction() {
            return function;
        }

        public String getImg() {
            return img;
        }

        public String getPlaceHolderId() {
            return placeHolderId;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getWeek() {
            return week;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public void setDataJson(String dataJson) {
            this.dataJson = dataJson;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setFixedTime(String fixedTime) {
            this.fixedTime = fixedTime;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPlaceHolderId(String placeHolderId) {
            this.placeHolderId = placeHolderId;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }

    /**
     * 定时时间的联动
     */
    public static class TimerSceneLinkage extends BaseSceneLinkage{

        /**
         * Adds only a device key, a fixed time and a week value to the inherited enable, groupId
         * and linkType. These three are declared again here rather than shared with
         * DeviceSceneLinkage, which is a sibling class and not a parent.
         */
        private String deviceKey;

        private String fixedTime;

        private String week;

        public String getDeviceKey() {
            return deviceKey;
        }

        public String getFixedTime() {
            return fixedTime;
        }

        /**
         * Returns the week value as stored; nothing splits it into days here.
         */
        public String getWeek() {
            return week;
        }

        public void setDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
        }

        public void setFixedTime(String fixedTime) {
            this.fixedTime = fixedTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}

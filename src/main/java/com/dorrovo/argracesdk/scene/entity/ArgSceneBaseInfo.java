/*
 * Defines a scene: its name, image, type, common flag, the actions to run, and the trigger
 * conditions with a combining mode. ArgSceneCondition holds two lists, one of
 * ArgSceneTimerCondition and one of ArgSceneDeviceCondition. conditionType is an enum whose codes
 * are 0 for ALL and 1 for ANY. sceneType reuses ArgSceneInfo.ArgSceneType, so both classes share
 * codes 0, 4 and 5. No member computes or checks anything; callers fill and read fields directly.
 */
package com.dorrovo.argracesdk.scene.entity;

import java.util.List;

public class ArgSceneBaseInfo {
    /**
     * Stored on its own and not computed from actions, so a caller that changes the action list
     * must set this count too.
     */
    private int actionDeviceCount;
    private List<ArgSceneAction> actions;
    private boolean isCommonScene;
    /**
     * Null until set; the int form comes from getType.
     */
    private ArgSceneConditionType conditionType;
    private String sceneImage;
    private String sceneName;
    /**
     * Shares its enum with ArgSceneInfo; the codes are 0, 4 and 5, not ordinals.
     */
    private ArgSceneInfo.ArgSceneType sceneType;
    private ArgSceneCondition condition;

    public int getActionDeviceCount() {
        return actionDeviceCount;
    }

    public List<ArgSceneAction> getActions() {
        return actions;
    }

    public ArgSceneCondition getCondition() {
        return condition;
    }

    public ArgSceneConditionType getConditionType() {
        return conditionType;
    }

    public String getSceneImage() {
        return sceneImage;
    }

    public String getSceneName() {
        return sceneName;
    }

    public ArgSceneInfo.ArgSceneType getSceneType() {
        return sceneType;
    }

    public boolean isCommonScene() {
        return isCommonScene;
    }

    public void setActionDeviceCount(int actionDeviceCount) {
        this.actionDeviceCount = actionDeviceCount;
    }

    public void setActions(List<ArgSceneAction> actions) {
        this.actions = actions;
    }

    /**
     * The parameter drops the "is" prefix but writes the same isCommonScene field that
     * isCommonScene() returns.
     */
    public void setCommonScene(boolean commonScene) {
        isCommonScene = commonScene;
    }

    public void setCondition(ArgSceneCondition condition) {
        this.condition = condition;
    }

    public void setConditionType(ArgSceneConditionType conditionType) {
        this.conditionType = conditionType;
    }

    public void setSceneImage(String sceneImage) {
        this.sceneImage = sceneImage;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(ArgSceneInfo.ArgSceneType sceneType) {
        this.sceneType = sceneType;
    }

    public static class ArgSceneDeviceCondition {
        /**
         * Stored as free text; this class does not read or compare it against the value.
         */
        private String propertyCompare;
        private String productKey;
        private String placeHolderId;
        private String deviceName;
        private String deviceImage;
        private String roomId;
        private String roomName;
        private String propertyName;
        private String propertyNameLabel;
        private String propertyType;
        private String propertyValues;
        /**
         * The single value to test against. propertyValues above is the separate string of
         * possible values.
         */
        private String propertyValue;
        /**
         * startTime and stopTime are plain strings with no format check and no check that start
         * comes before stop.
         */
        private String startTime;
        private String stopTime;

        public String getDeviceImage() {
            return deviceImage;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getPlaceHolderId() {
            return placeHolderId;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getPropertyCompare() {
            return propertyCompare;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getPropertyNameLabel() {
            return propertyNameLabel;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public String getPropertyValues() {
            return propertyValues;
        }

        public String getRoomId() {
            return roomId;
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

        public void setDeviceImage(String deviceImage) {
            this.deviceImage = deviceImage;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setPlaceHolderId(String placeHolderId) {
            this.placeHolderId = placeHolderId;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setPropertyCompare(String propertyCompare) {
            this.propertyCompare = propertyCompare;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public void setPropertyNameLabel(String propertyNameLabel) {
            this.propertyNameLabel = propertyNameLabel;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public void setPropertyValues(String propertyValues) {
            this.propertyValues = propertyValues;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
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
    }

    /**
     * A timer trigger: a timer string, a creation time string and an array of day numbers.
     */
    public static class ArgSceneTimerCondition {
        private String createTime;
        /**
         * The getter returns this same array and the setter stores the passed array without
         * copying, so a caller that edits it changes this condition.
         */
        private int[] daysOfWeek;
        private String timer;

        public String getCreateTime() {
            return createTime;
        }

        public int[] getDaysOfWeek() {
            return daysOfWeek;
        }

        public String getTimer() {
            return timer;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDaysOfWeek(int[] daysOfWeek) {
            this.daysOfWeek = daysOfWeek;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }
    }

    /**
     * Holds both trigger lists side by side; either may be null if never set, and both can be
     * filled at once.
     */
    public static class ArgSceneCondition {
        private List<ArgSceneTimerCondition> timer;
        private List<ArgSceneDeviceCondition> device;

        public List<ArgSceneDeviceCondition> getDevice() {
            return device;
        }

        public List<ArgSceneTimerCondition> getTimer() {
            return timer;
        }

        public void setDevice(List<ArgSceneDeviceCondition> device) {
            this.device = device;
        }

        public void setTimer(List<ArgSceneTimerCondition> timer) {
            this.timer = timer;
        }
    }

    /**
     * Combining mode for the condition lists, with explicit codes ALL = 0 and ANY = 1.
     */
    public enum ArgSceneConditionType {
        ALL(0),
        ANY(1);
        private int value;

        ArgSceneConditionType(int value) {
            this.value = value;
        }

        /**
         * Returns the number given to the constructor. It equals the ordinal today only because
         * the constants sit in code order, and getType is what reports the code.
         */
        public int getType() {
            return value;
        }
    }
}

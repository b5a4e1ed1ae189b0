/*
 * Summary of one scene: its ids, names, pictures, the lists of link and action types, and several
 * flags held as strings. Two methods turn those string flags into booleans: hasMeshDevice reads
 * the two mesh flags, and isEnable reads enable. The static constants name string values for link
 * kinds and action kinds, but nothing in this class compares them against linkTypeList or
 * actionTypeList. Every other member is a plain getter or setter.
 */
package com.dorrovo.argracesdk.scene.entity;

import java.util.List;

public class ArgMeshSceneInfo {
    public static final String LINK_TYPE_DEVICE = "device";
    public static final String LINK_TYPE_TIMER = "timer";
    public static final String LINK_TYPE_WEATHER = "weather";
    public static final String ACTION_TYPE_BATCH_ON = "DeviceBatchOn";
    public static final String ACTION_TYPE_BATCH_OFF = "DeviceBatchOff";
    public static final String ACTION_TYPE_LIGHT_CONTROL = "DeviceGroup";
    public static final String ACTION_TYPE_SCENE_ACTION = "SceneAction";
    public static final String ACTION_TYPE_DEVICE_ONCE = "DeviceOnce";
    public static final String ACTION_TYPE_DEVICE_GROUP = "DeviceMeshGroup";
    private String description;
    private int deviceNumber;
    /**
     * Kept as a string; read the boolean meaning through isEnable rather than getEnable.
     */
    private String enable;
    private String hasMeshDeviceInAction;//动作中是否有mesh设备：1-有mesh设备;0-无mesh设备,
    private String hasMeshDeviceInLinkage;//联动中是否有mesh设备：1-有mesh设备;0-无mesh设备,
    private String icon;
    /**
     * The setter for this flag is named setIsCommonScene, unlike setCommonScene in
     * ArgSceneBaseInfo and ArgSceneInfo.
     */
    private boolean isCommonScene;
    private List<String> linkDevicePicList;
    private List<String> linkTypeList;
    private String pic;
    private String roomId;
    private String sceneId;
    private String sceneName;
    /**
     * A raw int with no enum here; this class gives its values no meaning.
     */
    private int type;
    private List<String> actionDevicePicList;
    private List<String> actionTypeList;

    public List<String> getActionDevicePicList() {
        return actionDevicePicList;
    }

    public List<String> getActionTypeList() {
        return actionTypeList;
    }

    public String getDescription() {
        return description;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getEnable() {
        return enable;
    }

    public String getHasMeshDeviceInAction() {
        return hasMeshDeviceInAction;
    }

    public String getHasMeshDeviceInLinkage() {
        return hasMeshDeviceInLinkage;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getLinkDevicePicList() {
        return linkDevicePicList;
    }

    public List<String> getLinkTypeList() {
        return linkTypeList;
    }

    public String getPic() {
        return pic;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getType() {
        return type;
    }

    /**
     * True when either mesh flag is exactly "1". "1".equals(null) is false, so a missing flag
     * counts as no mesh device. Example: linkage "0" and action "1" returns true, while both null
     * returns false.
     */
    public boolean hasMeshDevice() {
        return "1".equals(hasMeshDeviceInLinkage) || "1".equals(hasMeshDeviceInAction);
    }

    public boolean isCommonScene() {
        return isCommonScene;
    }

    /**
     * Only the exact string "0" means disabled. null, "", "1" or any other text all report
     * enabled, so an unset scene reads as enabled.
     */
    public boolean isEnable() {
        return !"0".equals(enable);
    }

    public void setActionDevicePicList(List<String> actionDevicePicList) {
        this.actionDevicePicList = actionDevicePicList;
    }

    public void setActionTypeList(List<String> actionTypeList) {
        this.actionTypeList = actionTypeList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setHasMeshDeviceInAction(String hasMeshDeviceInAction) {
        this.hasMeshDeviceInAction = hasMeshDeviceInAction;
    }

    public void setHasMeshDeviceInLinkage(String hasMeshDeviceInLinkage) {
        this.hasMeshDeviceInLinkage = hasMeshDeviceInLinkage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Sets the flag that isCommonScene returns.
     */
    public void setIsCommonScene(boolean isCommonScene) {
        this.isCommonScene = isCommonScene;
    }

    public void setLinkDevicePicList(List<String> linkDevicePicList) {
        this.linkDevicePicList = linkDevicePicList;
    }

    public void setLinkTypeList(List<String> linkTypeList) {
        this.linkTypeList = linkTypeList;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setType(int type) {
        this.type = type;
    }
}

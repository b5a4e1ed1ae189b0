/*
 * Holds the base data of a scene as raw Strings plus one boolean, with plain accessors that pass
 * values in and out unchanged. ArgBaseScene keeps type as an int, but here type and deviceNumber
 * are Strings, so callers convert them themselves; action is also text here rather than an action
 * object.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

public class ArgSceneBaseData {
    //场景的操作
    private String action;
    private String appDisplay;
   //场景的设备个数
    private String deviceNumber;
    //执行场景的方式
    private String executePosition;
    //场景的名称
    private String name;
    //场景的图标
    private String pic;
    //场景的类型
    private String type;
    //是否可以语音控制
    private String voiceControl;
    //场景是否是公用场景
    private boolean isCommonScene;

    public String getAction() {
        return action;
    }

    public String getAppDisplay() {
        return appDisplay;
    }

    /**
     * Returned exactly as stored: a count kept as "3" comes back as "3". Nothing parses it to a
     * number, and a non-numeric value is not rejected.
     */
    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getExecutePosition() {
        return executePosition;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getVoiceControl() {
        return voiceControl;
    }

    public boolean isCommonScene() {
        return isCommonScene;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppDisplay(String appDisplay) {
        this.appDisplay = appDisplay;
    }

    public void setCommonScene(boolean commonScene) {
        isCommonScene = commonScene;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setExecutePosition(String executePosition) {
        this.executePosition = executePosition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoiceControl(String voiceControl) {
        this.voiceControl = voiceControl;
    }
}

/*
 * Holds one scene record as a flat bean: ids, names, icon, gateway, product key, ordering, flags,
 * and an ArgSceneInfoActions object. Each accessor reads or writes only its own field, and no
 * method links fields to each other. So name and sceneName, id and sceneId, and sort and
 * middleControlSort can hold different values and must each be set. Number-like values are mixed:
 * deviceNumber, sort and type are ints that default to 0, while enable, sceneHomeShow,
 * middleControlSort and version are Strings that default to null.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

import com.dorrovo.argracesdk.scene.entity.ArgSceneInfoActions;

public class ArgSceneDataInfo {
    //场景的网关id
    private String gatewayId;
    //场景是否是公用场景
    private boolean isCommonScene;
    //场景的操作
    private ArgSceneInfoActions actions;
    //场景使用的类型
    private String commUseType;
    //场景的设备个数
    private int deviceNumber;
    //场景的使能
    private String enable;
    //场景记录的id
    private String id;
    //场景的中控排序
    private String middleControlSort;
    //场景的名称
    private String name;
    //场景的图标
    private String pic;
    //场景的产品key
    private String productKey;
    //场景是否在中控首页显示
    private String sceneHomeShow;
    //场景的id
    private String sceneId;
    //场景的名称
    private String sceneName;
    //场景的排序
    private int sort;
    //场景的类型
    private int type;
    //场景的版本
    private String version;

    /**
     * Returns the stored actions object as is; it is null until setActions runs. Its type differs
     * from the String action in ArgSceneBaseData and from the ArgSceneDetailActions in
     * ArgBaseScene.
     */
    public ArgSceneInfoActions getActions() {
        return actions;
    }

    public String getCommUseType() {
        return commUseType;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getEnable() {
        return enable;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getId() {
        return id;
    }

    public String getMiddleControlSort() {
        return middleControlSort;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getSceneHomeShow() {
        return sceneHomeShow;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    /**
     * This value is an int, so ordering by it is numeric: 2 comes before 10. Comparing the String
     * middleControlSort instead puts "10" before "2".
     */
    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The field is named isCommonScene, but these accessors give commonScene as the bean property
     * name, so mapping by field and mapping by accessor see different names.
     */
    public boolean isCommonScene() {
        return isCommonScene;
    }

    public void setActions(ArgSceneInfoActions actions) {
        this.actions = actions;
    }

    public void setCommUseType(String commUseType) {
        this.commUseType = commUseType;
    }

    public void setCommonScene(boolean commonScene) {
        isCommonScene = commonScene;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMiddleControlSort(String middleControlSort) {
        this.middleControlSort = middleControlSort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setSceneHomeShow(String sceneHomeShow) {
        this.sceneHomeShow = sceneHomeShow;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

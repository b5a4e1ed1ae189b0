/*
 * Groups the parts of a scene detail: an ArgBaseScene, an int condition type, and the list of
 * ArgSceneDetaillink linkage entries.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

import java.util.List;

/**
 * 场景详情的数据
 */
public class ArgSceneDataDetail {
    //当前的条件类型
    private int conditionType;
    //详情中场景的基本信息
    private ArgBaseScene scene;
    //场景中联动的关联
    private List<ArgSceneDetaillink> sceneLinkage;

    public int getConditionType() {
        return conditionType;
    }

    public ArgBaseScene getScene() {
        return scene;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it show in this object; it is null
     * until setSceneLinkage is called.
     */
    public List<ArgSceneDetaillink> getSceneLinkage() {
        return sceneLinkage;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public void setScene(ArgBaseScene scene) {
        this.scene = scene;
    }

    public void setSceneLinkage(List<ArgSceneDetaillink> sceneLinkage) {
        this.sceneLinkage = sceneLinkage;
    }
}

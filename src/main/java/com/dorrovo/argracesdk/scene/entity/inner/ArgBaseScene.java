/*
 * Holds the basic fields of one scene as a mutable bean. Each getter returns its field and each
 * setter overwrites it with no check, so values that were never set stay null, 0 or false.
 */
package com.dorrovo.argracesdk.scene.entity.inner;

/**
 * 基础场景信息
 */
public class ArgBaseScene {
    //场景名称
    private String name;
    //场景的类型
    private int type;
    //场景的背景图标
    private String pic;
    //场景的id
    private String sceneId;
    //场景的操作
    private ArgSceneDetailActions action;
    //场景是否是公用场景
    private boolean isCommonScene;

    public ArgSceneDetailActions getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getType() {
        return type;
    }

    /**
     * The boolean field is named isCommonScene, but its accessor pair is
     * isCommonScene/setCommonScene, so mapping through accessors sees a property called
     * commonScene.
     */
    public boolean isCommonScene() {
        return isCommonScene;
    }

    public void setAction(ArgSceneDetailActions action) {
        this.action = action;
    }

    public void setCommonScene(boolean commonScene) {
        isCommonScene = commonScene;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

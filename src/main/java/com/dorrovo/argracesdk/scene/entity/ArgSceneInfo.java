/*
 * A scene as listed: id, name, image, type, sort position, enable and common flags, action device
 * count, and its actions as ArgSceneActionInfo. enable is a real boolean here and defaults to
 * false, unlike the string flag in ArgMeshSceneInfo. The nested ArgSceneType enum is shared with
 * ArgSceneBaseInfo.
 */
package com.dorrovo.argracesdk.scene.entity;

import com.dorrovo.argracesdk.scene.entity.inner.ArgSceneActionInfo;

import java.util.List;

public class ArgSceneInfo {
    private List<ArgSceneActionInfo> actions;
    private boolean enable;
    private String sceneId;
    private String sceneImage;
    private String sceneName;
    private ArgSceneType sceneType;
    /**
     * Only a stored number; nothing in this class orders scenes by it.
     */
    private int sort;
    private boolean isCommonScene;
    /**
     * Set by callers and not derived from actions.
     */
    private int actionDeviceCount;

    public int getActionDeviceCount() {
        return actionDeviceCount;
    }

    public List<ArgSceneActionInfo> getActions() {
        return actions;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneImage() {
        return sceneImage;
    }

    public String getSceneName() {
        return sceneName;
    }

    public ArgSceneType getSceneType() {
        return sceneType;
    }

    public int getSort() {
        return sort;
    }

    public boolean isCommonScene() {
        return isCommonScene;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setActionDeviceCount(int actionDeviceCount) {
        this.actionDeviceCount = actionDeviceCount;
    }

    public void setActions(List<ArgSceneActionInfo> actions) {
        this.actions = actions;
    }

    public void setCommonScene(boolean commonScene) {
        isCommonScene = commonScene;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneImage(String sceneImage) {
        this.sceneImage = sceneImage;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(ArgSceneType sceneType) {
        this.sceneType = sceneType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The codes are not contiguous: Auto has ordinal 1 but getType returns 4, and Manual has
     * ordinal 2 but getType returns 5. Convert to and from numbers through getType, never through
     * ordinal().
     */
    public enum ArgSceneType {
        All(0), Auto(4), Manual(5);
        private int type;

        ArgSceneType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}

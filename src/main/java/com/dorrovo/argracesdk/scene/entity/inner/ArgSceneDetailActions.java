package com.dorrovo.argracesdk.scene.entity.inner;

import java.util.List;

/**
 * The actions of a scene in its detail.
 */
public class ArgSceneDetailActions {

    private List<ArgSceneActionInfo> action;

    public List<ArgSceneActionInfo> getAction() {
        return action;
    }
}

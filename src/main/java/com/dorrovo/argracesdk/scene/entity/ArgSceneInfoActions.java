package com.dorrovo.argracesdk.scene.entity;

import java.util.List;

/**
 * The actions of a scene in the scene list.
 */
public class ArgSceneInfoActions {

    private List<ArgSceneAction> action;

    public List<ArgSceneAction> getAction() {
        return action;
    }
}

package ai.solvovex.remotecontrol.common;

/**
 * Keys of what the common screens hand back.
 */
public class Akeeta_CommonModel {

    /** The rename screen's result (an Akeeta_CommonRenameModel) in its result extras. */
    public static final String COMMON_NAME_MODEL_DATA = "COMMON_NAME_MODEL_DATA";
}

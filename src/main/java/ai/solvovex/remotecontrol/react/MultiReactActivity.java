package ai.solvovex.remotecontrol.react;

/**
 * Holds where a bundle loaded into a running React instance comes from
 * (ReactNativePreLoader.loadScript).
 */
public class MultiReactActivity {

    public enum ScriptType {
        ASSET, FILE
    }
}

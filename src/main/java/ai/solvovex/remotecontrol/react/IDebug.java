package ai.solvovex.remotecontrol.react;

/**
 * A debug hook a React page may hold (ReactActivity.debug); nothing implements it yet.
 */
public interface IDebug {
}

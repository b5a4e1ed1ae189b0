/*
 * A player is idle, playing or paused; no other state exists.
 */
package ai.solvovex.remotecontrol.musicrhythm.bean;

/**
 * 播放器状态
 */
public enum PlayState {
    STATE_IDLE,
    STATE_PLAYING,
    STATE_PAUSE
}

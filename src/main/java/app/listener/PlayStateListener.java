/*
 * Callback contract receiving a PlayState object each time a change is reported.
 */
package app.listener;

import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;

/**
 * 音效播放状态
 */
public interface PlayStateListener {
    void onPlayStateChange(PlayState playState);
}

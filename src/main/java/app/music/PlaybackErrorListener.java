/*
 * Handles a media player error by stopping the progress loop and marking the player idle.
 */
package app.music;

import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;

import android.media.MediaPlayer;

/**
 * See    : 播放错误监听器
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public final MusicPlayer player;

    public PlaybackErrorListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        MusicPlayer p = this.player;
        p.workHandler.removeMessages(5);
        p.setState(PlayState.STATE_IDLE);
        // Returning false tells MediaPlayer the error was not handled, which makes it call the
        // completion listener as well.
        return false;
    }
}

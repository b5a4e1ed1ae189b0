/*
 * Ends playback when a track finishes. It stops the progress loop, sends a final progress value,
 * marks the player idle and tells progress listeners the track is complete.
 */
package app.music;

import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;

import android.media.MediaPlayer;

import app.listener.AudioCaptureListener;

import java.util.Iterator;
import java.util.List;

/**
 * See    : 播放完成监听器
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MusicPlayer player;

    public PlaybackCompletionListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        MusicPlayer p = this.player;
        p.workHandler.removeMessages(5);
        // The order matters. notifyProgress delivers only while PLAYING, so a 180000 ms track
        // reports 180000/180000 before the state turns IDLE; called after that, it would send
        // nothing.
        p.notifyProgress(p.duration, p.duration);
        p.setState(PlayState.STATE_IDLE);
        synchronized (p) {
            List<AudioCaptureListener> listeners;
            listeners = p.progressListeners;
            if (listeners != null) {
                Iterator<AudioCaptureListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onComplete();
                }
            }
        }
    }
}

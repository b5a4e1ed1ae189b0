/*
 * Starts playback once the media player is prepared and records its duration. It then applies a
 * non-default speed, attaches or re-enables the waveform Visualizer, starts the progress loop and
 * marks the player PLAYING.
 */
package app.music;

import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import com.blankj.utilcode.util.LogUtils;

/**
 * See    : 播放准备监听器
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicPlayer player;

    public PlayerPreparedListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MusicPlayer p = this.player;
        mp.start();
        p.duration = mp.getDuration();
        float speed = p.speed;
        // At the default speed of 1.0 no change is requested; otherwise message 4 applies the
        // speed on the work thread.
        if (speed != 1.0F) {
            LogUtils.dTag(MusicPlayer.TAG, "changePlayerSpeed: %s", speed);
            p.speed = speed;
            if (p.mediaPlayer != null) {
                p.sendWorkMessage(4, null);
            }
        }
        // A Visualizer is built only once per player, bound to this media player's audio session;
        // later prepares just re-enable it. Creation can throw, for example without the
        // record-audio permission, and the failure is then only logged.
        if (p.visualizer == null && p.mediaPlayer != null) {
            try {
                MediaPlayer mediaPlayer = p.mediaPlayer;
                int sessionId = mediaPlayer != null ? mediaPlayer.getAudioSessionId() : -1;
                p.visualizer = new Visualizer(sessionId);
                int range;
                int rate;
                String tag = MusicPlayer.TAG;
                String format = "精度: %s";
                // The capture size is the smallest supported and the rate is half the maximum.
                // Only waveform capture is requested, not FFT.
                range = Visualizer.getCaptureSizeRange()[0];
                rate = Visualizer.getMaxCaptureRate() / 2;
                LogUtils.d(tag, format, range);
                LogUtils.d(tag, "刷新频率: %s", rate);

                p.visualizer.setCaptureSize(range);
                p.visualizer.setDataCaptureListener(p.captureListener,
                        rate, true, false);
                // 归一化
                p.visualizer.setScalingMode(Visualizer.SCALING_MODE_NORMALIZED);
                p.visualizer.setEnabled(true);
            } catch (Exception e) {
                LogUtils.eTag(MusicPlayer.TAG, "请检查录音权限");
            }
        } else {
            Visualizer visualizer = p.visualizer;
            if (visualizer != null) {
                p.setVisualizerEnabled(true);
            }

        }
        p.sendWorkMessage(5, null);
        p.setState(PlayState.STATE_PLAYING);
    }
}

/*
 * Runs the player's work-thread messages, each under the MusicPlayer lock so they cannot
 * interleave with the static helpers or release(). The codes are 0 load and prepare, 1 pause, 2
 * start, 3 stop, 4 speed change, 5 progress tick and 6 seek. Unknown codes are ignored, and every
 * message is reported as handled.
 */
package app.music;

import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

/**
 * See    : 音乐处理器
 */

public class PlayerMessageHandler implements Handler.Callback {

    public final MusicPlayer player;

    public PlayerMessageHandler(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 0:
                // 音频文件源初始化
                Context context = (Context) msg.obj;
                MusicPlayer player = this.player;
                Uri uri = player.uri;
                // 加锁：避免重复加载（或者被其他线程修改）
                synchronized (player) {
                    // A missing context or uri skips loading and leaves any current player
                    // untouched.
                    if (context != null && uri != null) {
                        try {
                            MediaPlayer current = player.mediaPlayer;
                            // An existing player is stopped if needed and then reset, so
                            // setDataSource is legal on it again; otherwise a new one is created.
                            if (current != null) {
                                if (current.isPlaying()) {
                                    player.mediaPlayer.stop();
                                }
                                player.mediaPlayer.reset();
                            } else {
                                player.mediaPlayer = new MediaPlayer();
                            }
                            MediaPlayer mediaPlayer = player.mediaPlayer;
                            mediaPlayer.setDataSource(context, uri);
                            // 播放信息监听器
                            mediaPlayer.setOnInfoListener(NoOpInfoListener.INSTANCE);
                            // 播放错误监听器
                            mediaPlayer.setOnErrorListener(player.errorListener);
                            // 播放完成监听器
                            mediaPlayer.setOnCompletionListener(player.completionListener);
                            // 播放准备监听器
                            mediaPlayer.setOnPreparedListener(player.preparedListener);
                            // 准备播放
                            player.mediaPlayer.prepare();
                        } catch (Exception e) {
                            LogUtils.eTag(MusicPlayer.TAG, e.getMessage());
                            // Any failure, including from setDataSource or prepare, tears the
                            // whole player down through release(). That also quits this thread and
                            // clears the singleton, so later requests need a new instance from
                            // getInstance().
                            player.release();
                            player.mediaPlayer = null;
                        }
                    }

                }
                break;
            case 1:
                // 暂停音频文件播放。
                player = this.player;
                // 加锁：避免其他线程（尤其UI线程）突然释放player
                synchronized (player) {
                    // Only a playing player is paused, so a repeated pause leaves the state and
                    // the Visualizer as they are.
                    if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                        player.mediaPlayer.pause();
                        player.setVisualizerEnabled(false);
                        // 并且更新播放状态
                        player.setState(PlayState.STATE_PAUSE);
                    }
                }
                break;
            case 2:
                // 播放或者重新播放当前的音频文件
                player = this.player;
                // 加锁：避免其他线程（尤其UI线程）突然释放player
                synchronized (player) {
                    // Only a player that is not playing is started. The Visualizer is re-enabled
                    // so waveform data flows again.
                    if (player.mediaPlayer != null && !player.mediaPlayer.isPlaying()) {
                        player.mediaPlayer.start();
                        player.setVisualizerEnabled(true);
                        // 并且更新播放状态
                        player.setState(PlayState.STATE_PLAYING);
                    }
                }
                break;
            case 3:
                // 停止音频文件播放
                player = this.player;
                // 加锁：避免其他线程（尤其UI线程）突然释放player
                synchronized (player) {
                    // Unlike pause, this leaves the Visualizer enabled; waveform callbacks stop
                    // anyway because they are gated on PLAYING.
                    if (player.mediaPlayer != null) {
                        if (player.mediaPlayer.isPlaying()) {
                            player.mediaPlayer.stop();
                        }
                        // 并且更新播放状态
                        player.setState(PlayState.STATE_IDLE);
                    }
                }
                break;
            case 4:
                // 倍速播放，随后继续进度回调
                player = this.player;
                // 加锁：避免其他线程（尤其UI线程）突然释放player
                synchronized (player) {
                    // As noted in MusicPlayer.togglePause, setting a non-zero speed starts a
                    // paused player. So the playing branch ends up playing at the new speed, and
                    // the other branch ends up paused. Nothing happens before API 23.
                    if (player.mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (player.mediaPlayer.isPlaying()) {
                            player.mediaPlayer.pause();
                            player.mediaPlayer.setPlaybackParams(player.mediaPlayer.getPlaybackParams().setSpeed(player.speed));
                        } else {
                            player.mediaPlayer.setPlaybackParams(player.mediaPlayer.getPlaybackParams().setSpeed(player.speed));
                            player.mediaPlayer.pause();
                        }
                    }
                }

            // Case 4 has no break, so a speed change runs on into this tick and starts a progress
            // loop.
            case 5:
                // 进度回调
                player = this.player;
                // 加锁：避免其他线程（尤其UI线程）突然释放player
                synchronized (player) {
                    if (player.mediaPlayer != null) {
                        try {
                            // 通知进度
                            player.currentPosition = player.mediaPlayer.getCurrentPosition();
                            player.notifyProgress(player.currentPosition, player.duration);
                            // 定时刷新
                            Message progressMessage = new Message();
                            // 时间刷新回调
                            progressMessage.what = 5;
                            progressMessage.obj = null;
                            // 一秒刷新一次
                            player.workHandler.sendMessageDelayed(progressMessage, 1000);
                        } catch (Exception ignore) {
                        }
                    }
                }
                break;
            case 6:
                // obj must be an Integer position in milliseconds or the cast fails.
                MusicPlayer.seekPlayer(this.player, (int) msg.obj);
                break;
        }
        return true;
    }

}

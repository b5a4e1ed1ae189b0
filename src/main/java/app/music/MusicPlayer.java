/*
 * Plays one audio file at a time on a dedicated work thread and reports state, progress and
 * waveform data to listeners. Requests go to workHandler as numbered messages that
 * PlayerMessageHandler runs: 0 loads the uri, 1 pauses, 2 starts, 3 stops, 4 applies speed, 5
 * reports progress and re-posts itself every second, and 6 seeks. The prepared, completion and
 * error listeners held here start playback and the Visualizer and end the progress loop. The
 * instance monitor is the lock that the handler cases and the static helpers share.
 */
package app.music;

import ai.solvovex.remotecontrol.musicrhythm.bean.PlayState;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.listener.AudioCaptureListener;
import app.listener.PlayStateListener;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * See    : 媒体播放器
 */
public class MusicPlayer {
    /**
     * 日志标签
     */
    public static final String TAG = "e";
    /**
     * 音频文件的uri
     */
    public Uri uri;
    /**
     * 播放器状态
     */
    public PlayState state = PlayState.STATE_IDLE;
    /**
     * 音频频谱分析器
     */
    public Visualizer visualizer;
    /**
     * 单例
     */
    public volatile static MusicPlayer instance;
    /**
     * 工作线程
     */
    public Handler workHandler;
    /**
     * Owns the looper behind workHandler; it is named with TAG and quit in release().
     */
    public HandlerThread workThread;
    /**
     * 音频播放器
     */
    public MediaPlayer mediaPlayer;
    /**
     * 进度监听器
     */
    public List<AudioCaptureListener> progressListeners;
    /**
     * playState 监听器
     */
    public List<PlayStateListener> stateListeners;
    /**
     * 频谱数据监听器
     */
    public Visualizer.OnDataCaptureListener captureListener;
    /**
     * 当前播放进度
     */
    public int currentPosition;
    /**
     * 播放总时长
     */
    public int duration;
    /**
     * 主线程handler
     */
    public Handler uiHandler;

    /**
     * 播放完成监听器
     */
    public MediaPlayer.OnCompletionListener completionListener;
    /**
     * 播放错误监听器
     */
    public MediaPlayer.OnErrorListener errorListener;
    /**
     * 播放准备监听器
     */
    public MediaPlayer.OnPreparedListener preparedListener;

    /**
     * 播放速度
     */
    public float speed = 1.0f;

    public MusicPlayer() {
        // 启动工作线程
        workThread = new HandlerThread(TAG);
        // The thread must be started before getLooper() is asked for, and the handler below needs
        // that looper.
        workThread.start();
        // 初始化工作线程handler
        workHandler = new Handler(workThread.getLooper(), new PlayerMessageHandler(this));

        // 初始化视图更新handler
        uiHandler = new Handler(Looper.getMainLooper());

        // 初始化视图更新监听器
        stateListeners = new ArrayList<>();

        // 初始化进度监听器
        progressListeners = new CopyOnWriteArrayList<>();
        // completion监听器
        completionListener = new PlaybackCompletionListener(this);

        // error监听器
        errorListener = new PlaybackErrorListener(this);

        // 频谱数据监听
        captureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                // Waveform frames go out only while the state is PLAYING, so pausing or stopping
                // silences listeners without removing the Visualizer callback.
                if (progressListeners != null && state == PlayState.STATE_PLAYING) {
                    for (AudioCaptureListener listener : progressListeners) {
                        listener.onWaveFormDataCapture(waveform, samplingRate);
                    }
                }

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                // FFT frames use the same gate. The Visualizer set up in PlayerPreparedListener
                // requests waveform capture only.
                if (progressListeners != null && state == PlayState.STATE_PLAYING) {
                    for (AudioCaptureListener listener : progressListeners) {
                        listener.onFftDataCapture(fft, samplingRate);
                    }
                }
            }
        };

        // 初始化准备监听器
        preparedListener = new PlayerPreparedListener(this);
    }

    /**
     * 获取单例
     */
    public static synchronized MusicPlayer getInstance() {
        // Synchronized and double-checked. release() nulls instance, so the next call builds a new
        // player with a fresh work thread.
        if (instance == null) {
            synchronized (MusicPlayer.class) {
                if (instance == null) {
                    instance = new MusicPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 进度变化通知
     */
    public final synchronized void notifyProgress(int position, int duration) {
        // Progress reaches listeners only in the PLAYING state. PlaybackCompletionListener relies
        // on this by sending its final value before it switches to IDLE.
        if (progressListeners != null && state == PlayState.STATE_PLAYING) {
            for (AudioCaptureListener listener : progressListeners) {
                listener.onProgressChange(position, duration);
            }
        }
    }

    /**
     * 播放状态更新回调
     */
    public final void setState(PlayState state) {
        // Stores the state first, then notifies each state listener on the calling thread. Nothing
        // is sent once release() has nulled the list.
        this.state = state;
        if (stateListeners != null) {
            for (PlayStateListener listener : stateListeners) {
                listener.onPlayStateChange(state);
            }
        }
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        // Tears down in this order: the media player, the Visualizer, pending messages and the
        // work thread, then the listener lists, speed and state. Clearing instance makes this
        // object stale, so callers must fetch a new one from getInstance().
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler.getLooper().quit();
            workThread.quit();
            workHandler = null;
        }
        if (stateListeners != null) {
            stateListeners.clear();
            stateListeners = null;
        }
        if (progressListeners != null) {
            progressListeners.clear();
            progressListeners = null;
        }
        speed = 1.0f;
        state = PlayState.STATE_IDLE;
        instance = null;
    }

    /**
     * 发送工作线程消息
     */
    public final void sendWorkMessage(int what, Object obj) {
        // Needs workHandler, which release() sets to null. The message runs later on the work
        // thread, in posting order.
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        workHandler.sendMessage(message);
    }

    /**
     * 播放音频文件: the file becomes the uri that message 0 loads on the work thread, and the
     * prepared listener starts it.
     */
    public final void play(File file) {
        uri = Uri.fromFile(file);
        sendWorkMessage(0, Utils.getApp());
    }

    /**
     * Stops on the calling thread under the player lock, as message 3 does on the work thread. The
     * state turns IDLE even when nothing was playing, but only if a media player exists.
     */
    public static void stopPlayer(MusicPlayer player) {
        // 加锁：避免其他线程（尤其UI线程）突然释放player
        synchronized (player) {
            if (player.mediaPlayer != null) {
                if (player.mediaPlayer.isPlaying()) {
                    player.mediaPlayer.stop();
                }
                // 并且更新播放状态
                player.setState(PlayState.STATE_IDLE);
            }
        }
    }

    public final void setVisualizerEnabled(boolean enabled) {
        // Does nothing when there is no Visualizer or it is already in the wanted state. A failed
        // enable (a non-zero result) is retried once; a failed disable is not.
        if (visualizer == null) {
            return;
        }
        if (visualizer.getEnabled() == enabled) {
            return;
        }
        int res = visualizer.setEnabled(enabled);
        // 开启失败时再试一次
        if (res != 0 && enabled) {
            visualizer.setEnabled(true);
        }
    }

    /**
     * 切换暂停状态
     */
    public static void togglePause(MusicPlayer player) {
        // 加锁：避免其他线程（尤其UI线程）突然释放player
        synchronized (player) {
            // Does nothing before API 23, where PlaybackParams is not available.
            if (player.mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A non-zero speed starts playback, so a playing player pauses after its speed is
                // set, and a paused one resumes at its speed.
                if (player.mediaPlayer.isPlaying()) {
                    player.mediaPlayer.setPlaybackParams(player.mediaPlayer.getPlaybackParams().setSpeed(player.speed));
                    player.mediaPlayer.pause();
                } else {
                    player.mediaPlayer.setPlaybackParams(player.mediaPlayer.getPlaybackParams().setSpeed(player.speed));
                    player.mediaPlayer.start();
                }
            }
        }
    }

    /**
     * 跳转播放进度
     */
    public static void seekPlayer(MusicPlayer manager, int position) {
        // Seeks under the player lock; message 6 calls this from the work thread.
        synchronized (manager) {
            if (manager.mediaPlayer != null) {
                manager.mediaPlayer.seekTo(position);
            }
        }
    }
}

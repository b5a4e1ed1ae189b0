/*
 * Captures microphone audio as 16-bit mono PCM at 44.1 kHz and hands it to listeners on a timer.
 * The single shared instance builds its AudioRecord when constructed. startRecording checks the
 * record-audio permission, starts the recorder and schedules a RecordTimerTask every periodMs. The
 * recording flag links the two sides: stopRecording clears it, and a task that finds it false
 * stops the recorder itself.
 */
package app.music;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.device.bridge.MusicBridgeHolder;
import app.listener.ShortDataListener;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * See    : 手机麦克风录音线程
 */
public class AudioRecorder {
    /**
     * 单例
     */
    public volatile static AudioRecorder instance;
    /**
     * 麦克风录音器
     */
    public AudioRecord audioRecord;
    /**
     * 录音缓冲区大小
     */
    public int bufferSize;
    /**
     * 回调
     */
    public MusicBridgeHolder listener;
    /**
     * 录制回调task
     */
    public TimerTask timerTask;
    /**
     * 录制回调timer
     */
    public Timer timer;
    /**
     * 录制回调间隔
     */
    public int periodMs = 100;
    /**
     * 录制开始
     */
    public boolean recording;

    /**
     * 声音变化监听器
     */
    public CopyOnWriteArrayList<ShortDataListener> captureListeners = new CopyOnWriteArrayList<>();

    public AudioRecorder() {
        initRecord();
    }

    /**
     * Lazily creates the single instance; the method is synchronized as well as double-checked, so
     * the first caller constructs the AudioRecord.
     */
    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化录音器
     */
    public final void initRecord() {
        // 采样率为44.1KHz，单声道，16位PCM
        int sampleRate = 44100, channel = AudioFormat.CHANNEL_IN_MONO, format = AudioFormat.ENCODING_PCM_16BIT;

        // AudioRecord takes 2048 as a size in bytes, about 1024 samples. The same 2048 also sizes
        // the short buffer and the read count in RecordTimerTask, where it means 2048 samples,
        // about 46 ms at 44.1 kHz.
        int bufferSize = 2048;
        // 自定义录音线程，采样率为 44.1KHz，单波道
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channel, format, bufferSize);
        this.bufferSize = bufferSize;
    }

    /**
     * 开启录音
     */
    @SuppressLint("MissingPermission")
    public void startRecording(Context context) {
        boolean hasPermission = context.getPackageManager()
                .checkPermission(Manifest.permission.RECORD_AUDIO, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            if (listener != null) {
                listener.module.sendRecordError(1001,"has no recod permission");
            }
            return;
        }
        try {
            audioRecord.startRecording();
            // 录制
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            timerTask = null;
            short[] buffer = new short[bufferSize];
            timer = new Timer();
            // 录制
            timerTask = new RecordTimerTask(this, buffer);
            // The flag is set before the task is scheduled with no delay. A task that sees the
            // flag false stops the recorder on its first run.
            recording = true;
            timer.schedule(timerTask, 0, periodMs);
        } catch (IllegalStateException ise) {
            // An IllegalStateException on start leads to releasing the recorder, building a new
            // one and calling startRecording again.
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            initRecord();
            startRecording(context);
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timerTask = null;
        // stop() runs only while recording. Clearing the flag makes a second call leave the
        // recorder alone.
        if (audioRecord != null && recording) {
            audioRecord.stop();
            recording = false;
        }
    }
}

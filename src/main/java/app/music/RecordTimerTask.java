/*
 * Runs on the recorder's timer each period. It stops the microphone once recording is cleared;
 * otherwise it reads into a shared buffer and hands that buffer to every capture listener.
 */
package app.music;

import android.util.Log;

import app.listener.ShortDataListener;

import java.util.TimerTask;

/**
 * See    : 录制定时任务
 */

public class RecordTimerTask extends TimerTask {

    public final AudioRecorder recorder;
    public final short[] buffer;

    /**
     * Instantiates a new Timer task.
     */
    public RecordTimerTask(AudioRecorder recorder, short[] buffer) {
        super();
        this.recorder = recorder;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        Log.d("RecordTimer", "record timer run period");
        if (!recorder.recording) {
            recorder.audioRecord.stop();
            return;
        }
        // 读取 buffer 数据。
        recorder.audioRecord.read(buffer, 0, recorder.bufferSize);
        if (!recorder.captureListeners.isEmpty()) {
            // 数据回调
            for (ShortDataListener listener : recorder.captureListeners) {
                // The same array is reused on every tick, and 44100 must match the sample rate set
                // in AudioRecorder.initRecord.
                listener.onDataChange(buffer, 44100);
            }
        }
    }
}

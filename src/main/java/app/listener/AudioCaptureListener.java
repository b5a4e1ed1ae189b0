package app.listener;

/**
 * Receives captured FFT or waveform frames with their sampling rate, progress updates, and a final
 * onComplete.
 */
public interface AudioCaptureListener {
    /**
     * 采集音频数据
     *
     * @param fft      频率元数据
     * @param samplingRate 频率
     */
    void onFftDataCapture(byte[] fft, int samplingRate);

    /**
     * 采集音频数据
     *
     * @param waveForm     振幅元数据
     */
    void onWaveFormDataCapture(byte[] waveForm, int samplingRate);

    /**
     * 进度回调
     *
     * @param progress 进度
     * @param total 总长度
     */
    void onProgressChange(int progress, int total);

    /**
     * 动作执行完毕
     */
    void onComplete();
}

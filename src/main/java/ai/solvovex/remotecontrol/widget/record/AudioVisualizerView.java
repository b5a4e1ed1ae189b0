/*
 * Draws 32 rounded bars, centred horizontally and around y 100, whose heights follow the spectrum
 * of PCM samples passed to setWaveData. setWaveData posts the array to handler, a WaveDataHandler
 * that must be assigned before the first call. On its looper the handler packs the shorts into
 * samples and runs an FFT. It then groups the magnitudes into 32 log-spaced channels, smooths them
 * across neighbours and across frames, stores the result in barHeights and requests a redraw,
 * which onDraw reads on the UI thread. The constructor also starts a thread running a
 * VisualizerWorker given this view.
 */
package ai.solvovex.remotecontrol.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.AppDataUtils;
import app.ui.common.widget.wave.Complex;
import app.ui.common.widget.wave.VisualizerWorker;
import helper.ParamUtils;

/**
 * 柱状波形动画
 */
public class AudioVisualizerView extends View {

    public final static int DEFAULT_BAR_COLOR = Color.parseColor("#000000");

    public Paint barPaint;

    /**
     * Previous frame's channel values, kept between frames and blended into each new frame; the
     * same array is handed to barHeights.
     */
    public byte[] smoothedData;
    /**
     * Null until the first frame is processed; onDraw then reads 32 signed bytes, one per bar.
     */
    public byte[] barHeights;

    public WaveDataHandler handler;

    /**
     * Lower and upper channel bounds in Hz; only their integer quotient feeds the log scale, 18000
     * / 100 = 180 by default.
     */
    public int minFrequency = 100;
    public int maxFrequency = 18000;
    /**
     * Weight applied to the previous frame's value in the per-bar blend.
     */
    public float smoothing = 0.3f;
    public int barWidth = 8;
    public int barSpacing = barWidth;

    /**
     * Computed once from the initial values, 8 + 8 = 16; assigning barWidth directly leaves it
     * stale, while setBarWidth updates all three fields together.
     */
    public int barStep = barWidth + barSpacing;

    public AudioVisualizerView(Context context) {
        this(context, null);
    }

    public AudioVisualizerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioVisualizerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(DEFAULT_BAR_COLOR);
        barPaint.setStrokeWidth(3);
        barPaint.setStyle(Paint.Style.FILL);


        // The worker receives this view before the constructor has returned.
        new Thread(new VisualizerWorker(this)).start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default size fits 32 bars at barStep each, 512 px with the initial width, and the
        // fixed drawing height of 200.
        int width = barStep * 32;
        int height = 200;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the given size, UNSPECIFIED the default, and AT_MOST the smaller of the
        // two.
        width = widthMode == MeasureSpec.EXACTLY ? widthSize : widthMode == MeasureSpec.UNSPECIFIED ? width : Math.min(width, widthSize);
        height = heightMode == MeasureSpec.EXACTLY ? heightSize : heightMode == MeasureSpec.UNSPECIFIED ? height : Math.min(height, heightSize);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Offset that centres the 32-bar block, e.g. (600 - 512) / 2 = 44 for a 600 px view; it is
        // negative when the view is narrower than the block.
        int blockStartPadding = (getWidth() - (32 * barStep)) / 2;


        canvas.save();
        // 居中显示
        canvas.translate(blockStartPadding, 0);
        for (int i = 0; i < 32; ++i) {
            if (this.barHeights == null) { // 初始化时，数据未到达
                // Before data arrives each bar is a 1 px strip from y 99 to 100.
                canvas.drawRect(
                        i * barStep, 99,
                        i * barStep + barWidth, 100, this.barPaint);
            } else {
                // Height is 2 px plus the signed byte value, capped at the same fixed 200 used by
                // onMeasure.
                float h = 2.0f + this.barHeights[i] * (1.0f);

                if (h > 200) h = 200;


                // The two edges sit symmetrically around y 100, e.g. h 42 gives 121 and 79, so
                // bars grow both ways from the middle whatever the measured height.
                float up = 200 + h;
                up = up / 2;

                float down = 200 - h;
                down = down / 2;

                canvas.drawRoundRect(
                        i * barStep,
                        up,
                        i * barStep + barWidth,
                        down,

                        5, 5,
                        this.barPaint);
            }

        }
        canvas.restore();
    }

    /**
     * 设置波形的颜色
     *
     * @param color
     */
    public void setBarColor(int color) {
        // Takes effect on the next redraw; no invalidate is requested here.
        barPaint.setColor(color);
    }

    /**
     * 设置波形的宽度，是以像素为单位的
     *
     * @param barWidth
     */
    public void setBarWidth(int barWidth) {
        // Spacing always equals width, so barStep becomes twice barWidth; the view is not
        // remeasured or redrawn here.
        this.barWidth = barWidth;
        this.barSpacing = barWidth;
        this.barStep = (this.barWidth + this.barSpacing);
    }

    public void setWaveData(short[] waveDataArr) {
        // what 1 is the only code the handler acts on; the array travels in obj by reference, so
        // the caller should not change it before it is processed.
        this.handler.sendMessage(Message.obtain(this.handler, 1, waveDataArr));
    }

    public class WaveDataHandler extends Handler {

        public WaveDataHandler(Looper looper) {
            super(looper);
        }

        /**
         * Overrides dispatchMessage, so messages are handled here directly and any message whose
         * what is not 1 does nothing.
         */
        @Override
        public void dispatchMessage(@NonNull Message msg) {

            if (msg.what == 1) {

                short[] waveDataArr = (short[]) msg.obj;

                // 将采样数据两两合并，转换为复数序列
                Complex[] samples = new Complex[waveDataArr.length / 2];
                // Each pair of shorts becomes one sample: the first is masked to its low 8 bits
                // and the second shifted left 8, e.g. {0x34, 0x12} gives 0x1234 = 4660, scaled by
                // 32 / 32768 to about 4.55. A trailing odd short is dropped.
                for (int offset = 0, idx = 0; offset < waveDataArr.length - 2 + 1; offset += 2, idx++) {
                    double value = 0.0;
                    for (int k = 0; k < 2; k++) {
                        int part = waveDataArr[offset + k];
                        if (k < 1) {
                            part &= 0xff;
                        }
                        value += (double) (part << k * 8);
                    }
                    samples[idx] = new Complex(value / 32768.0 * 32.0, 0.0);
                }

                final Complex[] y = AppDataUtils.fft(samples);


                // Only the first half of the FFT output minus one bin is kept, e.g. 1024 values
                // give n 512 and l 511.
                final int n = y.length / 2;
                int l = n - 1;
                byte[] newMagnitudes = new byte[l];
                for (int i = 0; i < l; i++) {
                    float scaling = (i == 0 || i == l - 1) ? 2 : 1;
                    // scaling correction
                    final float real = (float) y[i].real;
                    final float img = (float) y[i].imag;
                    final double magnitude = Math.sqrt(img * img + real * real);
                    // The scaled magnitude is truncated and narrowed to a byte, so results above
                    // 127 wrap to negative values.
                    newMagnitudes[i] = (byte) (magnitude * scaling / l);
                }


                int sampleRate = 44100;


                // This is the count of kept magnitudes, not the transform length, and must be
                // positive or the integer division below throws.
                final int FFT_SIZE = newMagnitudes.length;

                // min and max frequencies we interesting in
                // readability improvement, declared as local constants
                // for further changes extract them as each visualizer settings
                final int MIN_FREQ = minFrequency;
                final int MAX_FREQ = maxFrequency;
                final int CHANNEL_COUNT = 32;

                // conversion scale
                // allows translating from linear frequency array to logarithmical

                double logScale = Math.pow(2, Math.log(MAX_FREQ / MIN_FREQ) /
                        Math.log(2) / CHANNEL_COUNT);
                // logScale is (MAX/MIN)^(1/32), about 180^(1/32) ≈ 1.176 by default, so each
                // channel's upper edge is 1.176 times its lower edge, starting from the lower
                // bound.
                double freqStep = MIN_FREQ;
                // Integer Hz per magnitude index, e.g. 44100 / 511 = 86.
                int freq = (int) (sampleRate / FFT_SIZE); // frequency step per index of FFT result
                byte[] draw_data = new byte[CHANNEL_COUNT];

                for (int channelIdx = 0; channelIdx < draw_data.length; channelIdx++) {
                    double freqStep2 = freqStep * logScale;
                    if (channelIdx == CHANNEL_COUNT)
                        freqStep2 = MAX_FREQ;

                    // bounds of current channel, translated to FFT indices and clamped
                    int idxFFTstart = (int) Math.round(freqStep / freq);

                    // With the defaults channel 0 spans 100 to about 117.6 Hz, giving indices
                    // round(1.16) = 1 and round(1.37) = 1; only the stop index is clamped to the
                    // last magnitude.
                    int idxFFTstop = (int) Math.round(freqStep2 / freq);
                    idxFFTstop = (int) Math.min(idxFFTstop, FFT_SIZE - 1);

                    // use max magnitude
                    int maxMagnitude = 0;

                    // When both edges round to the same bin that bin is used alone; otherwise the
                    // range is start inclusive, stop exclusive, and the largest absolute value
                    // wins.
                    if (idxFFTstop == idxFFTstart) {
                        int index = idxFFTstart;

                        maxMagnitude = Math.abs(newMagnitudes[index]);
                    } else {
                        for (int index = idxFFTstart; index < idxFFTstop; ++index) {
                            if (Math.abs(newMagnitudes[index]) > maxMagnitude) {
                                maxMagnitude = Math.abs(newMagnitudes[index]);
                            }
                        }

                    }
                    // An absolute value of 128 narrows back to -128.
                    draw_data[channelIdx] = (byte) (maxMagnitude & 0xFF);
                    // The next channel starts where this one ended, so channels are contiguous.
                    freqStep = freqStep2;
                }


                final int n0 = draw_data.length;

                byte[] data = draw_data;

                final byte[] gaussian = new byte[]{ 1, 2, 3, 5, 3, 2, 1 };

                int gaussianMax = 0;

                // This sums the six weights the window uses, so gaussianMax is 16.
                for (int k = 0; k < gaussian.length - 1; k++) gaussianMax += gaussian[k];

                byte[] gaussianDataBuffer = new byte[n0];

                // leave few first bars unprocessed
                System.arraycopy(data, 0, gaussianDataBuffer, 0, 3);

                // Bars 3 to 28 take a weighted average of data[i-3] to data[i+2] with weights 1,
                // 2, 3, 5, 3, 2, so the 5 falls on bar i; six values of 10 give 160 / 16 = 10.
                for (int i = 3; i < n0 - 3; i++) {
                    int sum = 0;
                    for (int m = i - 3, k = 0; m < i + 3; m++, k++) {
                        sum += data[m] * gaussian[k];
                    }
                    gaussianDataBuffer[i] = (byte) ((sum / gaussianMax) & 0xFF);
                }

                // leave few last bars unprocessed
                System.arraycopy(data, n0 - 3, gaussianDataBuffer, n0 - 3, 3);

                data = gaussianDataBuffer;


                // Created on the first frame or when the channel count changes, so its old
                // contents carry into the next blend.
                if (AudioVisualizerView.this.smoothedData == null || AudioVisualizerView.this.smoothedData.length != data.length) {
                    AudioVisualizerView.this.smoothedData = new byte[data.length];
                }

                for (int i = 0; i < n0; i++) {
                    // Each bar combines the new value with the previous value already multiplied
                    // by smoothing, and the result is narrowed to a byte.
                    AudioVisualizerView.this.smoothedData[i] =
                            (byte) (
                                    ParamUtils.blend(1,
                                            AudioVisualizerView.this.smoothing,
                                            data[i],
                                            AudioVisualizerView.this.smoothedData[i] * AudioVisualizerView.this.smoothing)
                            );
                }


                // Both fields now refer to one array, so the next frame writes into the array
                // onDraw draws from.
                AudioVisualizerView.this.barHeights = AudioVisualizerView.this.smoothedData;


                // postInvalidate schedules the redraw from any thread.
                AudioVisualizerView.this.postInvalidate();


                // Frames queued while this one was processed are discarded, so a slow transform
                // skips frames instead of falling behind.
                this.removeMessages(1);

            }

        }


    }


}

/*
 * Draws spectrumCount straight lines from fftData in one of two layouts chosen by barMode. Mode 1
 * spaces bars evenly inside the padding and raises them from mid-height, while mode 2 hangs lines
 * down from mid-height across the full width. The stroke width is fitted to the available width on
 * the first draw only.
 */
package ai.solvovex.remotecontrol.widget.visualizer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 柱状音频可视化
 */
public class BarVisualizeView extends AudioVisualizeView {

    /**
     * Values other than 1 and 2 draw nothing.
     */
    public int barMode;
    /**
     * Set after the first fit and never cleared, so later size changes keep the first stroke
     * width.
     */
    public boolean sizeInitialized;

    public BarVisualizeView(Context context) {
        super(context);
    }

    public BarVisualizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarVisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void readAttributes(TypedArray typedArray) {
        barMode = typedArray.getInteger(3, 1);
        // Replaces the count read by the base class with 5.
        spectrumCount = 5;
    }

    @Override
    public void initPaint() {
        super.initPaint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawSpectrum(Canvas canvas) {
        // Deferred to the first draw because bounds holds the size only after layout.
        if (!sizeInitialized) {// 确保数据已经设置
            sizeInitialized = true;
            // 如果space超出了，就缩小space
            if (bounds.width() - getPaddingLeft() - getPaddingRight() < (spectrumCount + 1) * itemMargin) {
                strokeWidth = dpToPx(1f);
                itemMargin = (bounds.width() - getPaddingLeft() - getPaddingRight() - strokeWidth * spectrumCount) / (spectrumCount + 1);

            } else {
                strokeWidth = (bounds.width() - getPaddingLeft() - getPaddingRight() - (spectrumCount + 1) * itemMargin) / spectrumCount;
            }
            paint.setStrokeWidth(strokeWidth);
        }

        for (int i = 0; i < spectrumCount; i++) {
            switch (barMode) {
                case 1:
                    // Bars sit at left padding + width / 6 * (i + 1), e.g. 50, 100 … 250 for 300 px, and rise
                    // from mid-height by height * value / 510. fftData needs at least
                    // spectrumCount entries.
                    float x = getPaddingLeft() + (bounds.width() - getPaddingLeft() - getPaddingRight()) / (spectrumCount + 1) * (i + 1);
                    float startY = bounds.height() / 2;
                    float stopY = bounds.height() / 2 - bounds.height() * fftData[i] / 2 / 255f;
                    canvas.drawLine(x, startY,
                            x, stopY, paint);
                    break;
                case 2:
                    // Mode 2 ignores padding: x is width * i / count, e.g. 0, 60 … 240 for 300 px,
                    // and each line runs down 2 px plus the byte value.
                    canvas.drawLine(bounds.width() * i / spectrumCount, bounds.height() / 2,
                            bounds.width() * i / spectrumCount, bounds.height() / 2 + 2 + fftData[i], paint);
                    break;
            }
        }
    }
}

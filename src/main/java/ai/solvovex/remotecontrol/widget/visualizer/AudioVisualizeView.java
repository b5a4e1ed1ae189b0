/*
 * Base view that reads colour, bar count and margin from the AudioVisualizeView styled attributes,
 * builds a round-capped, blurred paint and leaves the drawing to a subclass. The constructor calls
 * readAttributes and then initPaint, both before any subclass constructor body or field
 * initializer runs. setFFTData stores the byte array and requests a redraw. onDraw calls
 * drawSpectrum only once that array is non-null, and bounds, refreshed in each layout pass, gives
 * subclasses the view's size.
 */
package ai.solvovex.remotecontrol.widget.visualizer;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class AudioVisualizeView extends View {
    public float strokeWidth;
    public Paint paint;
    public int color;
    public byte[] fftData;
    public int spectrumCount;
    public float itemMargin;
    public RectF bounds;

    public AudioVisualizeView(Context context) {
        this(context, null);
    }

    public AudioVisualizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioVisualizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Any exception while reading is printed and swallowed, leaving the fields not yet read at
        // their Java defaults.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AudioVisualizeView, defStyleAttr, 0);
        try {
            // The colour defaults to -1 (opaque white), the count to 60 and the margin to 12 px.
            // The ratio is read and discarded.
            color = typedArray.getColor(R.styleable.AudioVisualizeView_visualizeColor, -1);
            spectrumCount = typedArray.getInteger(R.styleable.AudioVisualizeView_visualizeCount, 60);
            typedArray.getFloat(R.styleable.AudioVisualizeView_visualizeRatio, 1f);
            itemMargin = typedArray.getDimension(R.styleable.AudioVisualizeView_visualizeItemMargin, 12f);
            // This subclass hook runs inside this constructor, so a subclass field it sets must
            // have no initializer, or the initializer would overwrite it afterwards.
            readAttributes(typedArray);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 一定要记住回收
            typedArray.recycle();
        }
        // Runs after the attributes so the paint picks up the colour read above.
        initPaint();
    }

    public abstract void drawSpectrum(Canvas canvas);

    public abstract void readAttributes(TypedArray typedArray);

    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public void initPaint() {
        strokeWidth = 5F;

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);


        // SOLID keeps the shape opaque and adds a 5 px blur only outside it.
        paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));


        // bounds must exist before the first layout pass, so an overriding initPaint has to call
        // this one.
        bounds = new RectF();
        new Path();
    }

    public int getSpectrumCount() {
        return spectrumCount;
    }

    /**
     * 设置线条颜色
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
        // Field and paint are kept in step; the change shows on the next redraw.
        paint.setColor(color);
    }

    /**
     * 设置线条宽度
     * @param strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {
        // The field and paint both take the new width.
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置间隔, dp单位
     * @param itemMargin
     */
    public void setItemMargin(float itemMargin) {
        // Unlike the attribute, which getDimension already returns in pixels, this value is given
        // in dp and converted.
        this.itemMargin = dpToPx(itemMargin);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setFFTData has supplied an array.
        if (fftData == null) {
            return;
        }

        drawSpectrum(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Bounds are in view-local coordinates and include padding; subclasses subtract padding
        // themselves.
        bounds.set(0, 0,  getWidth(), getHeight());
        bounds.width();
        bounds.height();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Default size is a 100 dp square; EXACTLY takes the spec size, UNSPECIFIED the default,
        // AT_MOST the smaller.
        int defaultWidth = dpToPx(100);
        int defaultHeight = dpToPx(100);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        defaultWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : widthMode == MeasureSpec.UNSPECIFIED ? defaultWidth : Math.min(defaultWidth, widthSize);
        defaultHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : heightMode == MeasureSpec.UNSPECIFIED ? defaultHeight : Math.min(defaultHeight, heightSize);

        setMeasuredDimension(defaultWidth, defaultHeight);
    }


    /**
     * 设置FFT数据
     * @param fftData
     */
    public void setFFTData(byte[] fftData) {
        // Only the reference is stored; postInvalidate lets this be called from any thread.
        this.fftData = fftData;
        postInvalidate();
    }


}

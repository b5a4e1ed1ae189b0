/*
 * Custom view drawing a circular progress ring: a full track circle, an arc clockwise from the top
 * for progress out of max, and optional centred text. updateProgress either jumps straight to a
 * value and notifies the listener, or starts a time-based animation. onDraw advances that
 * animation frame by frame and posts a listener update each frame until the target is reached.
 * onMeasure derives the centre and radius that onDraw uses, so drawing depends on measurement
 * having run first. When a formatter is set, the centre text is recomputed from it on every draw.
 */
package ai.solvovex.remotecontrol.widget.dialog;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class YGProgressBar extends View {
    public int progressColor;
    public int trackColor;
    public int textColor;
    public int textSize;
    public int strokeWidth;
    public int contentWidth;
    public int contentHeight;

    /**
     * Reused on every draw, so drawing allocates no new rectangle.
     */
    public RectF progressRect = new RectF();
    public Point center;
    public int radius;
    /**
     * Animation state set by updateProgress: start time in ms, then length in ms and total change
     * below.
     */
    public long animStartTime;
    public int animDuration;
    public int animDelta;
    public int max;
    public int progress;
    public String text;
    // Target of a running animation, -1 when none
    public int pendingProgress = -1;

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ProgressTextFormatter textFormatter;
    public ProgressChangeListener progressListener;

    public YGProgressBar(Context context) {
        this(context, null);
    }

    public YGProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        text = "";
        initAttributes(context, attrs);
    }

    public YGProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text = "";
        initAttributes(context, attrs);
    }

    /**
     * Reads colours, sizes, max and starting progress from XML with defaults such as max 100 and a
     * 4px line, then sets up the paints; only the progress paint has a round cap, giving the arc
     * rounded ends.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.YGProgressBar);
        progressColor = attributes.getColor(R.styleable.YGProgressBar_fillColor, Color.BLUE);
        trackColor = attributes.getColor(R.styleable.YGProgressBar_emptyColor, Color.GRAY);
        textColor = attributes.getColor(R.styleable.YGProgressBar_percentTextColor, Color.BLACK);
        textSize = attributes.getDimensionPixelSize(R.styleable.YGProgressBar_percentTextSize, 24);
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.YGProgressBar_lineWidth, 4);
        max = attributes.getInt(R.styleable.YGProgressBar_barMax, 100);
        progress = attributes.getInt(R.styleable.YGProgressBar_progressValue, 0);
        attributes.recycle();

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateProgress(int newProgress, boolean withAnim) {
        // Values outside 0 to max are ignored.
        if (newProgress > max || newProgress < 0) {
            return;
        }
        // Skips a repeat: when idle, the same as the current value; when animating, the same as
        // the running target.
        if ((pendingProgress == -1 && progress == newProgress) ||
                (pendingProgress != -1 && pendingProgress == newProgress)) {
            return;
        }
        if (!withAnim) {
            // The immediate path also cancels any running animation.
            pendingProgress = -1;
            progress = newProgress;
            updateRunnable.run();
            invalidate();
        } else {
            // Duration scales with distance at one second for the full range; for example with max
            // 100, going from 20 to 70 gives 500 ms. It starts from the progress currently shown,
            // so a new target mid-animation continues from where the arc is.
            animDuration = Math.abs((int)((progress - newProgress) * 1000 / (float) max));
            animStartTime = System.currentTimeMillis();
            animDelta = newProgress - progress;
            pendingProgress = newProgress;
            invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Resets so a reattached bar starts from empty with no animation running.
        pendingProgress = -1;
        progress = 0;
        super.onDetachedFromWindow();
    }

    /**
     * Notifies the listener with the current progress; run directly on jumps and posted from
     * onDraw during animation.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                progressListener.onProgressChanged(YGProgressBar.this, progress, max);
            }
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pendingProgress != -1) {
            long delta = System.currentTimeMillis() - animStartTime;
            // Finished: snap to the target and stop animating.
            if (delta >= animDuration) {
                progress = pendingProgress;
                post(updateRunnable);
                pendingProgress = -1;
            } else {
                // Linear interpolation back from the target; for example from 20 to 70 over 500
                // ms, at 250 ms this gives 70 - 50 * 0.5 = 45.
                progress = (int)(pendingProgress - animDelta * (1 - delta / (float)animDuration));
                post(updateRunnable);
                // Requests the next frame so the animation keeps going without further calls.
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
        if (textFormatter != null) {
            text = textFormatter.format(this, progress, max);
        }

        canvas.drawCircle(center.x, center.y, radius, trackPaint);
        progressRect.left = center.x - radius;
        progressRect.right = center.x + radius;
        progressRect.top = center.y - radius;
        progressRect.bottom = center.y + radius;

        if (progress > 0) {
            // The arc starts at 270 degrees, the top, and sweeps clockwise; for example 25 of 100
            // sweeps 90 degrees.
            canvas.drawArc(progressRect, 270, 360f * progress / max, false, progressPaint);
        }
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Centres the text vertically: half of the height minus the text height (bottom - top)
            // is added to top, then the negative metrics top is subtracted to move from the text's
            // top to its baseline.
            float baseline = progressRect.top + ((progressRect.height() - fontMetricsInt.bottom) + fontMetricsInt.top) / 2.0f - fontMetricsInt.top;
            canvas.drawText(text, center.x, baseline, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Leaves room for half the stroke on each side; for example 200 by 240 content with a 4px
        // stroke gives radius 98.
        radius = (Math.min(contentWidth, contentHeight) - strokeWidth) / 2;
        center = new Point(contentWidth / 2, contentHeight / 2);
        // The view then reports the padding-free size as its measured size.
        setMeasuredDimension(contentWidth, contentHeight);
    }

    public void setOnProgressChangeConverter(ProgressTextFormatter listener) {
        textFormatter = listener;
    }

    public void setOnProgressChangeListener(ProgressChangeListener listener) {
        progressListener = listener;
    }

    public void setProgress(int newProgress) {
        // This public setter always animates.
        updateProgress(newProgress, true);
    }

    public interface ProgressTextFormatter {
        String format(YGProgressBar progressBar, int progress, int max);
    }
    public interface ProgressChangeListener {
        void onProgressChanged(YGProgressBar progressBar, int progress, int max);
    }
}

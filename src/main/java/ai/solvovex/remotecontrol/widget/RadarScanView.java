/*
 * Radar animation: a looping animator turns angle from 0 to 360 degrees every two seconds and
 * redraws the view each frame, and onDraw paints three evenly spaced rings and a line from the
 * centre at that angle. The animation starts as soon as the view is built and stops on stopScan or
 * when the view leaves its window.
 */
package ai.solvovex.remotecontrol.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The scanning radar shown while devices are searched: rings and a sweeping line that turns until
 * stopScan().
 */
public class RadarScanView extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint sweep = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);

    private float angle;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.rgb(0x90, 0xCA, 0xF9));
        ring.setStrokeWidth(2f);
        sweep.setColor(Color.rgb(0x15, 0x65, 0xC0));
        sweep.setStrokeWidth(4f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopScan() {
        animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 2 px inset keeps the outer ring's stroke inside the view; a 200 px square gives
        // radius 98 and rings at about 32.7, 65.3 and 98.
        float radius = Math.min(cx, cy) - 2f;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, ring);
        }
        double rad = Math.toRadians(angle);
        // Screen y points down, so the line turns clockwise and 90 degrees points straight down.
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), sweep);
    }
}

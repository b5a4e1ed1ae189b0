/*
 * Caps a RecyclerView's measured width and height at sizes read from its maxWidth and maxHeight
 * XML attributes. The constructor reads the limits once, and onMeasure lets RecyclerView measure
 * normally and then shrinks the result.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxLimitRecyclerView extends RecyclerView {
    /**
     * Pixel limits. 0, the value when no attribute is set or attrs is null, means no limit.
     */
    public int maxHeight;
    public int maxWidth;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(
            Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getContext() != null && attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
                // Each limit is read only when the attribute at that index is present; otherwise
                // the field stays 0.
                if (typedArray.hasValue(0)) {
                    maxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_maxHeight, -1);
                }
                if (typedArray.hasValue(1)) {
                    maxWidth = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_maxWidth, -1);
                }
            } catch (Exception e) {
                // A failing read is only logged, and the limits keep the values set so far.
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Clamping is skipped only when both limits are negative.
        boolean limitH = !(maxHeight < 0 && maxWidth < 0);
        if (limitH) {
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            // Example: a measured height of 900 with maxHeight 600 becomes 600, and with maxHeight
            // 0 it stays 900. Children are not measured again; only the reported size changes.
            if (height > maxHeight && maxHeight != 0) {
                height = maxHeight;
            }
            if (width > maxWidth && maxWidth != 0) {
                width = maxWidth;
            }
            setMeasuredDimension(width, height);
        }
    }

}

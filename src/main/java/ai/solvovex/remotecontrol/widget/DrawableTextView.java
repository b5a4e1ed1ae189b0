/*
 * Positions a TextView's compound drawables whenever the view's size changes. onSizeChanged stores
 * the new width in the width field, hands each non-null drawable with its side index to
 * setDrawableBounds, then sets all four again so the view uses the adjusted bounds. Left and right
 * drawables are shifted vertically by the line count, and a top drawable horizontally by half the
 * stored width.
 */
package ai.solvovex.remotecontrol.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {
    /**
     * Last width passed to onSizeChanged; 0 until the first size change, and read only by the
     * top-drawable case.
     */
    public int width;


    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 按方向(0 左, 1 上, 2 右, 3 下)设置图标边界
    public final void setDrawableBounds(Drawable d, int which) {
        int dHeight = d.getIntrinsicHeight();
        int dWidth = d.getIntrinsicWidth();

        int left, top, right, bottom;
        left = top = right = bottom = 0;
        // Any index other than 0 to 3 leaves all four bounds at 0.
        switch (which) {
            case 0:
            case 2:
                // Example: 3 lines of height 40 give -120, then (-120 + 40) / 2 = -40; a
                // 24-pixel-high drawable gets top -34 and bottom -10. One line gives 0, so top is
                // just dHeight / 4.
                int textHeight = -getLineCount() * getLineHeight();
                textHeight = (textHeight + getLineHeight()) / 2;
                top = textHeight + (dHeight / 4);
                right = dWidth;
                bottom = dHeight + top;
                break;
            case 1:
                // With width 200 and a 24-pixel-wide drawable, left is -100 + 12 = -88 and right
                // is -64.
                left = (-width / 2) + (dWidth / 2);
                right = left + dWidth;
                bottom = dHeight;
                break;
            // A bottom drawable keeps its intrinsic size with no offset.
            case 3:
                right = dWidth;
                bottom = dHeight;
                break;
        }
        d.setBounds(
                left,
                top,
                right,
                bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;

        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0);
        }
        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1);
        }
        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2);
        }
        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3);
        }

        // setCompoundDrawables keeps the bounds set above, whereas the WithIntrinsicBounds variant
        // would reset them.
        setCompoundDrawables(drawableLeft, drawableTop,
                drawableRight, drawableBottom);
    }
}

/*
 * A frame container that hosts one WheelView and keeps it exactly the container's size. The
 * two-argument constructor, used for inflation from XML, creates the wheel with fixed styling and
 * adds it at match_parent. On every layout pass, onLayout copies the container's measured bounds
 * onto the wheel's layout params.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;

/**
 * 滚轮和背景容器 固定宽和高
 */
public class AreaWheelView extends FrameLayout {

    public WheelView wheelView;

    /**
     * This constructor creates no wheel, so wheelView and getWheelView() stay null and onLayout
     * skips the resize.
     */
    public AreaWheelView(Context context) {
        super(context);
    }

    public AreaWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        wheelView = new WheelView(context);
        wheelView.setDividerColor(getContext().getResources().getColor(R.color.theme_color));
        // Five visible rows, with non-cyclic scrolling, so the list stops at its first and last
        // items.
        wheelView.setItemsVisibleCount(5);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setCyclic(false);
        wheelView.setTextSize(17);
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setTextColorOut(Color.GRAY);
        wheelView.setTextColorCenter(Color.BLACK);
        wheelView.setDividerWidth(1);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(wheelView, params);
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    //利用 onLayout布局的时候 重新设置wheelView的宽和高
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds 0, 0, 300, 500 give the wheel a width of 300 and a height of 500. requestLayout
        // then schedules a further pass, which copies the same size again.
        super.onLayout(changed, left, top, right, bottom);

        Log.d("onLayout", left + ", " + top + ", " + right + ", " + bottom);

        if (wheelView != null) {
            ViewGroup.LayoutParams lp = wheelView.getLayoutParams();
            lp.width = right - left;
            lp.height = bottom - top;
            wheelView.requestLayout();
        }
    }
}

/*
 * Labelled connection-status view. Every constructor calls initAttributes, which reads the label
 * and two text sizes from XML attributes, falling back to dimension resources. It then inflates
 * the layout and shows the label at the normal size. setCurrent switches the selected state and
 * the text size together. setState shows either a progress bar or one of two icons. Both setters
 * return this, so calls can be chained.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class YGDeviceConnectStateView extends ConstraintLayout {

    public TextView titleView;
    public AppCompatImageView iconView;
    public ProgressBar progressBar;

    public int normalTextSize;
    public int selectedTextSize;

    public YGDeviceConnectStateView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public YGDeviceConnectStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public YGDeviceConnectStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // With a null AttributeSet, as from the one-argument constructor, the lookups below return
        // their fallback resource sizes and a null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, (R.styleable.YGDeviceConnectStateView));

        String attributeText = typedArray.getString(R.styleable.YGDeviceConnectStateView_android_text);

        normalTextSize = typedArray.getDimensionPixelSize(R.styleable.YGDeviceConnectStateView_normalTextSize,
                getResources().getDimensionPixelSize(R.dimen.text_size_normal_normal));

        selectedTextSize = typedArray.getDimensionPixelSize(R.styleable.YGDeviceConnectStateView_selectedTextSize,
                getResources().getDimensionPixelSize(R.dimen.text_size_normal_high));


        // Recycled before inflation. Every value needed later has already been copied into the two
        // size fields and attributeText.
        typedArray.recycle();


        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_device_connent_state_view, this, true);

        // The inflated layout must contain views with android.R.id.title, android.R.id.icon and
        // R.id.progress_bar. Otherwise these lookups return null and the setText call below fails.
        titleView = findViewById(android.R.id.title);
        iconView = findViewById(android.R.id.icon);
        progressBar = findViewById(R.id.progress_bar);


        titleView.setText(attributeText);

        // The size is already in pixels from getDimensionPixelSize, so it is applied in
        // COMPLEX_UNIT_PX. A scaled unit would convert it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
    }


    public YGDeviceConnectStateView setCurrent(boolean selected) {
        setSelected(selected);
        // For example, setCurrent(true) marks the view selected and applies selectedTextSize.
        // setCurrent(false) applies normalTextSize again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : normalTextSize);
        return this;
    }

    public YGDeviceConnectStateView setState(int connectState) {

        // The progress bar is hidden first, so only state 1 shows it and every other state hides
        // one left over from an earlier call.
        progressBar.setVisibility(GONE);

        // States 1 and any value outside 1 to 3 keep icon 0, and setImageResource(0) clears the
        // image. For example, setState(3) hides the progress bar and shows the connected icon.
        int icon = 0;

        switch (connectState) {
            case 1:
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
                icon = R.drawable.ic_state_connecting;
                break;
            case 3:
                icon = R.drawable.ic_state_connected;
                break;
        }
        iconView.setImageResource(icon);
        return this;
    }
}

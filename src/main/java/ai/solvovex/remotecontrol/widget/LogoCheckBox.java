/*
 * Wraps a CheckBox and a logo image in a FrameLayout inflated from layout_logo_checkbox. The logo
 * is docked to the start side when checked and to the end side when not. setChecked changes the
 * box and re-docks the logo, and the constructor runs it once with the checked attribute. The
 * inner CheckBox is made non-clickable, and setOnClickListener installs on the frame a
 * CheckClickListener built from this view and the given listener.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.listener.CheckClickListener;

public class LogoCheckBox extends FrameLayout {

    public interface BeforeCheckListener {
        boolean onBeforeCheck();
    }

    public CheckBox checkBox;
    public ImageView logoView;
    public BeforeCheckListener beforeCheckListener;
    public OnClickListener clickListener;

    public LogoCheckBox(Context context) {
        this(context, null);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public final void updateLogoGravity() {
        // LayoutParams here is FrameLayout.LayoutParams, so the cast needs iv_logo's parent to be
        // a FrameLayout. setLayoutParams is called again so that the new gravity triggers a
        // layout.
        LayoutParams params = (LayoutParams) logoView.getLayoutParams();
        params.gravity = checkBox.isChecked() ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL;
        logoView.setLayoutParams(params);
    }

    public void setLogoVisible(boolean visible) {
        logoView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBeforeCheckListener(BeforeCheckListener listener) {
        this.beforeCheckListener = listener;
    }

    public void setChecked(boolean checked) {
        // Changing checkBox directly would skip this step and leave the logo on the old side.
        checkBox.setChecked(checked);
        updateLogoGravity();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The wrapper is kept in clickListener as well as being set on the frame.
        clickListener = new CheckClickListener(this, l);
        super.setOnClickListener(clickListener);
    }

    public LogoCheckBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogoCheckBox(
            Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = R.layout.layout_logo_checkbox;
        LayoutInflater.from(context).inflate(layoutId, this, true);
        checkBox = findViewById(R.id.cb_all);
        logoView = findViewById(R.id.iv_logo);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LogoCheckBox, defStyleAttr, 0);
        // Falls back to ic_logo_default when no logo attribute is given.
        int resId = a.getResourceId(R.styleable.LogoCheckBox_logo, R.drawable.ic_logo_default);
        boolean checked = a.getBoolean(R.styleable.LogoCheckBox_checked, false);

        logoView.setImageResource(resId);
        setChecked(checked);
        a.recycle();

        // Because the box is not clickable, it does not consume taps, so they reach the frame's
        // click listener.
        checkBox.setClickable(false);
    }

}

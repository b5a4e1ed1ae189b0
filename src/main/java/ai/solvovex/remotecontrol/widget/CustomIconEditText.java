/*
 * An EditText with a fixed icon in the right compound-drawable slot that reports taps on it to an
 * optional click listener. initAttrs resolves the icon from the icon attribute, or ic_close_24 by
 * default, and installs it. onTouchEvent checks each press against the right compound padding.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class CustomIconEditText extends AppCompatEditText {

    public Drawable icon;
    public View.OnClickListener iconClickListener;

    public CustomIconEditText(Context context) {
        this(context, null);
    }

    public CustomIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CustomIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // The icon attribute is the icon, with ic_close_24 as the default. The icon is
        // always shown, whatever the text is.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomIconEditText);
        int resourceId =ta.getResourceId(R.styleable.CustomIconEditText_icon, R.drawable.ic_close_24);
        // ContextCompat resolves the drawable against the given context's theme.
        icon = ContextCompat.getDrawable(context, resourceId);
        ta.recycle();
        setDrawable(icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // Same zone as ClearableEditText: the right compound padding up to the view's width.
            // The listener fires on press, before any release, and the event is still passed on to
            // super.
            if (x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                if (iconClickListener != null) {
                    iconClickListener.onClick(this);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public final void setDrawable(Drawable drawable) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Replaces only the right drawable and keeps left, top and bottom. Passing null removes
        // the icon.
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }

    /**
     * Passing null disables the icon callback; taps then only reach the normal text handling.
     */
    public void setIconOnClickListener(View.OnClickListener listener) {
        iconClickListener = listener;
    }

}

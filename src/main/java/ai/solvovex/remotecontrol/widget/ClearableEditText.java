/*
 * An EditText that shows a clear icon in the right compound-drawable slot while it holds text and
 * clears the text when that area is tapped. The icon comes from the clearIcon attribute or a
 * default, or else from a right drawable already set. A TextWatcher calls updateClearIcon after
 * each edit, so the icon appears and disappears with the text.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ClearableEditText extends AppCompatEditText {

    /**
     * Null only when no drawable could be resolved; in that case updateClearIcon leaves the right
     * slot empty.
     */
    public Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // The clearIcon attribute is read as the icon, with ic_close_24 as the default. The right
        // compound drawable is used only if this yields no drawable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
        int resourceId =ta.getResourceId(R.styleable.ClearableEditText_clearIcon, R.drawable.ic_close_24);
        clearIcon = getResources().getDrawable(resourceId);
        ta.recycle();
        if (clearIcon == null) {
            Drawable[] compoundDrawables = getCompoundDrawables();
            clearIcon = compoundDrawables[2];
        }

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               updateClearIcon();
            }
        });
        // Sets the initial icon state for any text present at construction.
        updateClearIcon();
    }

    /**
     * Keeps the left, top and bottom drawables and changes only the right slot. A length of 3
     * shows the icon; a length of 0 removes it.
     */
    public void updateClearIcon() {
        Drawable[] compoundDrawables = getCompoundDrawables();

        if (length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], clearIcon, compoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // Hit zone is the right compound padding. With width 400 and compound padding right
            // 60, x from 340 to 399 clears the text. The event still goes to super, so focus and
            // cursor handling continue.
            if (x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the icon and applies it at once if the field has text.
     */
    public void setClearableIcon(@DrawableRes int iconId) {
        clearIcon = getResources().getDrawable(iconId);
        updateClearIcon();
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // A right drawable set while there is no icon is adopted as the clear icon. Once clearIcon
        // is set, the nested call made by updateClearIcon does not pass this check, so the calls
        // do not repeat.
        if (clearIcon == null && right != null) {
            clearIcon = right;
            updateClearIcon();
        }
    }
}

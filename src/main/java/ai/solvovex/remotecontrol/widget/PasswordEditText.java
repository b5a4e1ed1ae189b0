/*
 * Adds a show/hide toggle to an EditText, drawn as the right compound drawable. The text starts
 * masked with passwordVisible false. A touch-down inside the right compound padding flips the
 * flag, swaps the transformation method and calls updateIcons, which shows visibleIcon or
 * hiddenIcon to match. A text watcher removes the right icon whenever the text becomes empty and
 * restores it on the next non-empty change.
 */
package ai.solvovex.remotecontrol.widget;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class PasswordEditText extends AppCompatEditText {
    public static final int defaultFlag = InputType.TYPE_NULL;
    public boolean passwordVisible;
    public Drawable hiddenIcon;
    public Drawable visibleIcon;

    public final void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        int hiddenIconResId = a.getResourceId(R.styleable.PasswordEditText_hiddenIcon, 0);
        int visibleIconResId = a.getResourceId(R.styleable.PasswordEditText_visibleIcon, 0);
        // A resource id of 0, meaning the attribute is missing, leaves the icon null.
        hiddenIcon = hiddenIconResId != 0 ? getResources().getDrawable(hiddenIconResId) : null;
        visibleIcon = visibleIconResId != 0 ? getResources().getDrawable(visibleIconResId) : null;
        a.recycle();

        setTransformationMethod(PasswordTransformationMethod.getInstance());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the right drawable is removed; left, top and bottom are passed back as they
                // are.
                if(TextUtils.isEmpty(s.toString())) {
                    Drawable[] drawables = getCompoundDrawables();
                    setCompoundDrawablesWithIntrinsicBounds(
                            drawables[0], drawables[1], null, drawables[3]);
                }
                else {
                    updateIcons();
                }
            }
        });
    }

    public final void updateIcons() {
        // The other three drawables are kept, and all four get their intrinsic bounds. A null icon
        // just removes the right drawable.
        Drawable[] drawables = getCompoundDrawables();
        if (passwordVisible) {
            setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1], visibleIcon, drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1], hiddenIcon, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // Example: a width of 600 and a compound right padding of 80 make any x from 520 to
            // 599 a toggle tap. With no right drawable, the zone is only the plain right padding.
            if (x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                updateIcons();
                // Consuming the down event means super.onTouchEvent never receives it, so EditText
                // does not handle this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        // The icon argument is replaced by null, and updateIcons then sets the toggle icon on the
        // right again.
        super.setError(error, null);
        updateIcons();
    }

    public void setPwdHiddenIcon(@DrawableRes int res) {
        // Resolves the drawable with no theme and stores it through the Drawable overload.
        setPwdHiddenIcon(getResources().getDrawable(res, null));
    }

    public void setPwdHiddenIcon(@Nullable Drawable icon) {
        hiddenIcon = icon;
        // Applied at once, even while the text is empty.
        updateIcons();
    }

    public void setPwdVisibleIcon(@DrawableRes int res) {
        setPwdVisibleIcon(getResources().getDrawable(res, null));
    }

    public void setPwdVisibleIcon(@Nullable Drawable icon) {
        visibleIcon = icon;
        updateIcons();
    }

    public PasswordEditText(Context context) {
        // With null attrs, both icons stay null until a setter supplies them.
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }
}

/*
 * PopupWindow that dims its host activity while shown. Each show method here starts a 300 ms
 * animation of the activity window's alpha from 1.0 down to dimAmount, and dismiss runs the
 * reverse animation back to 1.0. Both animations go through applyWindowAlpha, which finds the
 * activity from the content view's context. The background and outside-touch setters are linked,
 * so a transparent background is installed whenever outside touches are enabled. Content views get
 * a key listener that closes the popup on Back.
 */
package app.ui.dialog;

import ai.solvovex.remotecontrol.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ActivityUtils;

public class DimmingPopupWindow extends PopupWindow {
    /**
     * Background requested by callers; it is applied to the window only while outside touch is on.
     */
    public Drawable background;
    /**
     * Target window alpha while shown; 0.3 leaves the activity at 30 percent opacity.
     */
    public float dimAmount;

    public DimmingPopupWindow(int width, int height) {
        this.dimAmount = 0.3f;
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(-2);
        setWidth(-2);
        // Runs the override below. background is still null here, so a transparent ColorDrawable
        // becomes the window background.
        setOutsideTouchable(true);
        setFocusable(true);
        // These replace the -2 sizes set above with the caller's values, for example -1 and -2
        // from createPopup.
        setWidth(width);
        setHeight(height);
    }

    /**
     * Builds the full-width guide popup. The title and body go into the layout's text views, and
     * the close icon dismisses the popup. The confirm icon gets the caller's listener, and that
     * icon does not dismiss the popup by itself.
     */
    public static DimmingPopupWindow createPopup(Activity activity, CharSequence charSequence, String str, View.OnClickListener onClickListener) {
        DimmingPopupWindow dimmingPopupWindow = new DimmingPopupWindow(-1, -2);
        // The override ignores null, so this call has no effect.
        dimmingPopupWindow.setContentView(null);
        dimmingPopupWindow.setTouchable(true);
        dimmingPopupWindow.setOutsideTouchable(true);
        dimmingPopupWindow.setFocusable(true);
        // Stores null, then re-applies outside touch; because outside touch is on, the transparent
        // drawable takes its place.
        dimmingPopupWindow.setBackgroundDrawable(null);
        dimmingPopupWindow.setClippingEnabled(true);
        dimmingPopupWindow.setAnimationStyle(R.style.PopupAnimFade);
        // With a null activity no content is set, so findViewById returns null below and both
        // listener hookups are skipped.
        dimmingPopupWindow.inflateContent(activity, R.layout.popup_guide_ir_download);
        dimmingPopupWindow.setTextById(R.id.tv_popup_guide_ir_download_title, charSequence).setTextById(R.id.tv_popup_guide_ir_download_content, str);
        View findViewById = dimmingPopupWindow.findViewById(R.id.iv_popup_guide_ir_download_close);
        if (findViewById != null) {
            findViewById.setOnClickListener(new PopupDismissListener(dimmingPopupWindow));
        }
        View findViewById2 = dimmingPopupWindow.findViewById(R.id.iv_popup_guide_ir_download_confirm);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(onClickListener);
        }
        return dimmingPopupWindow;
    }

    /**
     * Searches inside the content view; returns null before any content is set.
     */
    public View findViewById(@IdRes int viewId) {
        View contentView = getContentView();
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(viewId);
    }

    public void inflateContent(Context context, @LayoutRes int layoutResId) {
        if (context != null) {
            setContentView(LayoutInflater.from(context).inflate(layoutResId, null));
        }
    }

    public void showAtBottom(Activity activity) {
        // Calls super directly, so the showAtLocation override does not start a second dim
        // animation.
        super.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        createDimAnimator().start();
    }

    /**
     * Missing ids and non-text views are ignored. It returns this, so calls can be chained.
     */
    public DimmingPopupWindow setTextById(@IdRes int viewId, CharSequence charSequence) {
        View findViewById = findViewById(viewId);
        if (findViewById instanceof TextView) {
            ((TextView) findViewById).setText(charSequence);
        }
        return this;
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        // The popup is removed first. The activity alpha then animates from dimAmount back to
        // fully opaque over 300 ms.
        super.dismiss();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.dimAmount, 1.0f);
        ofFloat.addUpdateListener(new DimAnimatorListener(this));
        ofFloat.setDuration(300L);
        ofFloat.start();
    }

    @Override // android.widget.PopupWindow
    public void setBackgroundDrawable(Drawable drawable) {
        // Kept in the field so setOutsideTouchable can decide whether to apply it.
        this.background = drawable;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override // android.widget.PopupWindow
    public void setContentView(View view) {
        if (view != null) {
            // Measured with unspecified specs, so its size is known before the popup is shown.
            view.measure(0, 0);
            super.setContentView(view);
            // Focus in touch mode lets the view receive the Back key that BackKeyListener handles.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new BackKeyListener(this));
        }
    }

    @Override // android.widget.PopupWindow
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            // When outside touch is on and no background was given, a transparent ColorDrawable is
            // created once and then reused.
            if (this.background == null) {
                this.background = new ColorDrawable(0);
            }
            super.setBackgroundDrawable(this.background);
            return;
        }
        // Turning outside touch off removes the window background but keeps the stored drawable
        // for a later re-enable.
        super.setBackgroundDrawable(null);
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view) {
        // Uses the same fixed gravity as the three-argument overload.
        super.showAsDropDown(view, 0, 0, 8388659);
        createDimAnimator().start();
    }

    @Override // android.widget.PopupWindow
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
        createDimAnimator().start();
    }

    /**
     * Static, so the listener classes can call it. It does nothing when there is no content view
     * or the context resolves to no activity.
     */
    public static void applyWindowAlpha(DimmingPopupWindow dimmingPopupWindow, float alpha) {
        Activity activity;
        View contentView = dimmingPopupWindow.getContentView();
        if (contentView != null) {
            activity = ActivityUtils.getActivityByContext(contentView.getContext());
        } else {
            activity = null;
        }
        if (activity != null) {
            Window window = activity.getWindow();
            // FLAG_DIM_BEHIND is added on the activity window, and the alpha is written into its
            // attributes on every frame.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = alpha;
            window.setAttributes(attributes);
        }
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int xoff, int yoff) {
        super.showAsDropDown(view, xoff, yoff, 8388659);
        createDimAnimator().start();
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view, int xoff, int yoff, int gravity) {
        super.showAsDropDown(view, xoff, yoff, gravity);
        createDimAnimator().start();
    }

    public final ValueAnimator createDimAnimator() {
        // Runs from fully opaque down to dimAmount, for example 1.0 to 0.3 over 300 ms. Callers
        // must start the returned animator.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, this.dimAmount);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                DimmingPopupWindow.applyWindowAlpha(DimmingPopupWindow.this, ((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        ofFloat.setDuration(300L);
        return ofFloat;
    }
}

/*
 * Feeds each frame of a float animation to DimmingPopupWindow.applyWindowAlpha. dismiss uses it to
 * fade the host window's alpha back up to 1.0.
 */
package app.ui.dialog;

import android.animation.ValueAnimator;

public class DimAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DimmingPopupWindow popup;

    public DimAnimatorListener(DimmingPopupWindow dimmingPopupWindow) {
        this.popup = dimmingPopupWindow;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is built with ofFloat, so the animated value is a Float.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        DimmingPopupWindow.applyWindowAlpha(this.popup, floatValue);
    }
}

/*
 * Closes the owning DimmingPopupWindow when the Back key reaches its content view, so the dim
 * restore animation in dismiss also runs.
 */
package app.ui.dialog;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
    public final DimmingPopupWindow popup;

    public BackKeyListener(DimmingPopupWindow dimmingPopupWindow) {
        this.popup = dimmingPopupWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false, so the view handles them as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.popup.dismiss();
            return true;
        }
        return false;
    }
}

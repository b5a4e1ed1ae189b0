/*
 * Click handler that dismisses a DimmingPopupWindow, which also animates the host window back to
 * full opacity.
 */
package app.ui.dialog;

import android.view.View;

public class PopupDismissListener implements View.OnClickListener {
    public final DimmingPopupWindow popup;

    public PopupDismissListener(DimmingPopupWindow dimmingPopupWindow) {
        this.popup = dimmingPopupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
    }
}

/*
 * Click handler that only dismisses its ConfirmDialog and calls none of the dialog's listener
 * methods.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }
}

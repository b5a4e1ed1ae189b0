/*
 * Positive button handler for ConfirmDialog. It tells the login activity held by the listener that
 * the first-launch prompt was confirmed, then dismisses the dialog.
 */
package app.ui.dialog;

import app.account.login2.LoginActivityHolder;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        ConfirmDialog.ConfirmDialogListener confirmDialogListener = confirmDialog.listener;
        // With no listener, the click does nothing and the dialog stays open. A listener of any
        // other type throws a ClassCastException.
        if (confirmDialogListener != null) {
            ((LoginActivityHolder) confirmDialogListener).activity.onFirstInitConfirmed();
            confirmDialog.dismiss();
        }
    }

    public PositiveClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }
}

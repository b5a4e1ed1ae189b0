/*
 * Delete button handler for BleDeviceDialog: it dismisses the dialog first and then calls onDelete
 * on the BleDialogListener, if one is set.
 */
package app.ui.dialog;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final BleDeviceDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BleDeviceDialog dialog = this.dialog;
        dialog.dismiss();
        BleDeviceDialog.BleDialogListener bleDialogListener = dialog.listener;
        if (bleDialogListener != null) {
            bleDialogListener.onDelete();
        }
    }

    public DeleteClickListener(BleDeviceDialog dialog) {
        this.dialog = dialog;
    }
}

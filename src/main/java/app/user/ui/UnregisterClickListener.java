/*
 * Opens the confirmation dialog for deleting the account. UnregisterConfirmListener runs when the
 * user confirms, and UnregisterDialogInitializer sets the dialog's texts and colors.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;

public final class UnregisterClickListener implements View.OnClickListener {
    public final Akeeta_UnregisterActivity activity;

    @Override
    public final void onClick(View v) {
        Akeeta_UnregisterActivity activity = this.activity;
        CommonDialog dialog = new CommonDialog<>(null, 1, activity.getApplication(), new UnregisterConfirmListener(activity));
        // The init listener is assigned before show is called, so it is already in place when the
        // dialog is shown.
        dialog.initListener = new UnregisterDialogInitializer(dialog, activity);
        dialog.show(activity.getSupportFragmentManager(), "unregister");
    }

    public UnregisterClickListener(Akeeta_UnregisterActivity activity) {
        this.activity = activity;
    }
}

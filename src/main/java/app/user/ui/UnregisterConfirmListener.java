/*
 * Runs when the user confirms the unregister dialog. It asks the unregister view model to delete
 * account data for the pid held in the user session.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.user.Akeeta_UnregisterActivity;
import ai.solvovex.remotecontrol.user.data.Akeeta_UnregisterViewModel;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import app.util.UserSession;

public final class UnregisterConfirmListener implements CommonDialog.ResultCallback {
    public final Akeeta_UnregisterActivity activity;

    @Override
    public final void onResult(Object obj) {
        BoneImmersiveMvvmActivity activity = this.activity;
        // The base activity's viewModel is cast, so it must be an unregister view model.
        Akeeta_UnregisterViewModel viewModel = (Akeeta_UnregisterViewModel) activity.viewModel;
        String pid = String.valueOf(UserSession.getInstance().pid);
        // The dialog's result object is not inspected here; this callback always requests
        // deletion.
        viewModel.deleteAccountData(pid);
    }

    public UnregisterConfirmListener(Akeeta_UnregisterActivity activity) {
        this.activity = activity;
    }
}

/*
 * Provides one shared dialog result callback. Its onResult does nothing, so a dialog result
 * triggers no further action.
 */
package app.family;

import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class FamilyDialogConfirmListener implements CommonDialog.ResultCallback {
    public static final FamilyDialogConfirmListener instance = new FamilyDialogConfirmListener();

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.ResultCallback
    public final void onResult(Object obj) {
    }
}

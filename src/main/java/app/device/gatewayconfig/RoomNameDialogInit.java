/*
 * Sets up the room-name dialog when it initializes, putting a hint on its et_content field when
 * that field exists and limiting input to 20 characters.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.view.View;
import android.widget.EditText;

public final class RoomNameDialogInit implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;

    public RoomNameDialogInit(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.OnInitListener
    public final void onInit() {
        CommonDialog commonDialog = this.dialog;
        View findChildView = commonDialog.findChildView(R.id.et_content);
        // When findChildView returns null only the hint is skipped; the cast assumes et_content is
        // an EditText.
        if (findChildView != null) {
            ((EditText) findChildView).setHint(R.string.room_name_hint);
        }
        commonDialog.setMaxLength(20);
    }
}

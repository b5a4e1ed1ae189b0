package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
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
        int i = Akeeta_BleLightListSelectFragment.DEFAULT_ID;
        // The child view may be missing. The hint is set only when it is found, and it is assumed
        // to be an EditText.
        View findChildView = commonDialog.findChildView(2131296475);
        if (findChildView != null) {
            ((EditText) findChildView).setHint(2131755352);
        }
        // Room names are limited to 20 characters.
        commonDialog.setMaxLength(20);
    }
}

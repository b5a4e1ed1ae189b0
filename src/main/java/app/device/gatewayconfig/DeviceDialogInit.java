/*
 * Fills in the connect-progress activity's Wi-Fi dialog when it initializes, setting its title, a
 * cancel button and a confirm button that reads "go to settings".
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

public final class DeviceDialogInit implements CommonDialog.OnInitListener {
    public final Akeeta_DeviceConnectProgressActivity activity;

    public DeviceDialogInit(Akeeta_DeviceConnectProgressActivity activity2) {
        this.activity = activity2;
    }

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.OnInitListener
    public final void onInit() {
        // The dialog is read from the activity when onInit runs, so wifiDialog must already be
        // assigned; otherwise this throws NullPointerException.
        CommonDialog commonDialog = this.activity.wifiDialog;
        commonDialog.setTitleText(R.string.wifi_dialog_title);
        commonDialog.setCancelText(R.string.cancel);
        commonDialog.setConfirmText(R.string.go_settings);
        commonDialog.forceCancelCallback = true;
    }
}

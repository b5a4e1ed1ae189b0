/*
 * Listener for the Bluetooth device dialog, bound to the main activity. Confirm and delete have no
 * effect here, and a request to open Bluetooth makes the activity show its enable-Bluetooth
 * dialog.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import app.ui.dialog.BleDeviceDialog;

public class BleDialogEventListener implements BleDeviceDialog.BleDialogListener {
    public final MainActivity activity;

    public BleDialogEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onOpenBle() {
        activity.showOpenBleDialog();
    }
}

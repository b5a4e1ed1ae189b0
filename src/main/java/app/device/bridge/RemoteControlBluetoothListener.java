/*
 * Handles a common dialog's answer for the remote control bridge module: any choice other than "0"
 * starts the system request to enable Bluetooth from the module's current activity.
 */
package app.device.bridge;

import ai.solvovex.remotecontrol.react.modules.RemoteControlBridgeModule;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class RemoteControlBluetoothListener implements CommonDialog.ResultCallback {
    public final RemoteControlBridgeModule module;

    @Override
    public final void onResult(Object obj) {
        ReactContextBaseJavaModule module = this.module;
        String choice = (String) obj;
        // A null choice is not equal to "0" under TextUtils.equals, so it takes this branch too.
        if (!TextUtils.equals(choice, "0")) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            this.module.currentActivity().startActivity(intent);
        }
    }

    public RemoteControlBluetoothListener(RemoteControlBridgeModule module) {
        this.module = module;
    }
}

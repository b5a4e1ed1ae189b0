/*
 * Handles the answer from a common dialog for the BLE device module: unless the dialog returns
 * "0", it asks the system to turn Bluetooth on from the module's current activity.
 */
package app.device.bridge;

import ai.solvovex.remotecontrol.react.modules.AkeetaBleDeviceModule;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class BleDeviceEnableListener implements CommonDialog.ResultCallback {
    public final AkeetaBleDeviceModule module;

    @Override
    public final void onResult(Object obj) {
        ReactContextBaseJavaModule module = this.module;
        String choice = (String) obj;
        // TextUtils.equals treats null as different from "0", so a null answer also triggers the
        // request.
        if (!TextUtils.equals(choice, "0")) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            this.module.currentActivity().startActivity(intent);
        }
    }

    public BleDeviceEnableListener(AkeetaBleDeviceModule module) {
        this.module = module;
    }
}

/*
 * Dialog result callback for the BLE device module that starts the system request to turn on
 * Bluetooth whenever the returned choice is not "0".
 */
package app.device.bridge;

import ai.solvovex.remotecontrol.react.modules.AkeetaBleDeviceModule;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class BluetoothEnableListener implements CommonDialog.ResultCallback {
    public final AkeetaBleDeviceModule module;

    @Override
    public final void onResult(Object obj) {
        ReactContextBaseJavaModule module = this.module;
        String choice = (String) obj;
        // any answer other than "0" asks the system to turn Bluetooth on
        if (!TextUtils.equals(choice, "0")) {
            // The intent is started with startActivity, not startActivityForResult, so whether the
            // user agreed is never reported back to this listener.
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            this.module.currentActivity().startActivity(intent);
        }
    }

    public BluetoothEnableListener(AkeetaBleDeviceModule module) {
        this.module = module;
    }
}

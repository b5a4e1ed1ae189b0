/*
 * Dialog callback bound to the remote control bridge module that launches the Bluetooth enable
 * request unless the answer is "0".
 */
package app.device.bridge;

import ai.solvovex.remotecontrol.react.modules.RemoteControlBridgeModule;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class RemoteControlEnableListener implements CommonDialog.ResultCallback {
    public final RemoteControlBridgeModule module;

    @Override
    public final void onResult(Object obj) {
        ReactContextBaseJavaModule module = this.module;
        String choice = (String) obj;
        // Only the exact string "0" skips the request; "1", an empty string and null all start it,
        // and the outcome is not reported back here.
        if (!TextUtils.equals(choice, "0")) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            this.module.currentActivity().startActivity(intent);
        }
    }

    public RemoteControlEnableListener(RemoteControlBridgeModule module) {
        this.module = module;
    }
}

/*
 * Handles a common dialog's answer for the remote control bridge module by opening this app's
 * details page in system settings, for example so the user can change permissions there.
 */
package app.device.bridge;

import ai.solvovex.remotecontrol.react.modules.RemoteControlBridgeModule;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;

import com.blankj.utilcode.util.IntentUtils;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class RemoteControlSettingsListener implements CommonDialog.ResultCallback {
    public final RemoteControlBridgeModule module;

    @Override
    public final void onResult(Object obj) {
        ReactContextBaseJavaModule module = this.module;
        String choice = (String) obj;
        // any answer other than "0" opens the app's details settings page
        if (!TextUtils.equals(choice, "0")) {
            // The package name comes from the same current activity that starts the intent, so the
            // settings page that opens belongs to the running app.
            this.module.currentActivity()
                    .startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(this.module.currentActivity().getPackageName()));
        }
    }

    public RemoteControlSettingsListener(RemoteControlBridgeModule module) {
        this.module = module;
    }
}

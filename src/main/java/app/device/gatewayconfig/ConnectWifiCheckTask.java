/*
 * Checks network availability on a background thread and, if the network is unavailable, shows a
 * Wi-Fi settings dialog on the progress activity. The dialog is created on first need and stored
 * on the activity, so later checks reuse it.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class ConnectWifiCheckTask extends ThreadUtils.SimpleTask {
    public final Akeeta_DeviceConnectProgressActivity activity;

    public ConnectWifiCheckTask(Akeeta_DeviceConnectProgressActivity akeeta_DeviceConnectProgressActivity) {
        this.activity = akeeta_DeviceConnectProgressActivity;
    }

    @Override
    public Object doInBackground() throws Throwable {
        // Runs off the main thread; the Boolean result is delivered to onSuccess on the main
        // thread.
        return Boolean.valueOf(NetworkUtils.isAvailable());
    }

    @Override
    public void onSuccess(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            Akeeta_DeviceConnectProgressActivity akeeta_DeviceConnectProgressActivity = this.activity;
            // The dialog and its init listener are created only once per activity; later checks
            // reuse the stored instance.
            if (akeeta_DeviceConnectProgressActivity.wifiDialog == null) {
                akeeta_DeviceConnectProgressActivity.wifiDialog = new CommonDialog<>(null, "wifi_settings", 1, akeeta_DeviceConnectProgressActivity, new WifiSettingsDialogListener(akeeta_DeviceConnectProgressActivity));
                akeeta_DeviceConnectProgressActivity.wifiDialog.initListener = new DeviceDialogInit(akeeta_DeviceConnectProgressActivity);
            }
            // This guard keeps repeated failed checks from showing the same dialog a second time.
            if (!akeeta_DeviceConnectProgressActivity.wifiDialog.isVisible()) {
                akeeta_DeviceConnectProgressActivity.wifiDialog.show(akeeta_DeviceConnectProgressActivity.getSupportFragmentManager(), "wifi_connection");
            }
        }
    }
}

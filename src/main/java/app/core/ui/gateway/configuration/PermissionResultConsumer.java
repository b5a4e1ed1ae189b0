package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;

import io.reactivex.functions.Consumer;

/**
 * Once location is granted, the Wi-Fi state is read as on a later resume; a denial leaves the
 * screen without a network name.
 */
public final class PermissionResultConsumer implements Consumer<Boolean> {
    public final Akeeta_WifiActivity activity;

    public PermissionResultConsumer(Akeeta_WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted && !activity.receiverRegistered) {
            activity.wifiManager.register();
            activity.receiverRegistered = true;
            activity.wifiManager.refreshWifiState();
        }
    }
}

package app.core.ui.wifi;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

/**
 * The phone's Wi-Fi as the add-device screens see it: the network it is on, refreshed while the
 * receiver is registered, and the way to the system Wi-Fi settings.
 */
public class WifiSettingsNavigator {

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<WifiState> stateLiveData = new MutableLiveData<>();
    public BroadcastReceiver receiver;

    public WifiSettingsNavigator(Application application) {
        this.context = application;
    }

    public void openWifiSettings() {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Refreshes the state whenever the Wi-Fi connection changes; onDestroy unregisters it. */
    public void register() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refreshWifiState();
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    @SuppressWarnings("deprecation")
    public void refreshWifiState() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null || !wifiManager.isWifiEnabled() ? null : wifiManager.getConnectionInfo();
        WifiState state = new WifiState();
        if (info != null && info.getNetworkId() != -1 && info.getSSID() != null) {
            state.ssid = info.getSSID().replaceAll("^\"|\"$", "");
            state.connected = !WifiManager.UNKNOWN_SSID.equals(info.getSSID());
            state.valid = state.connected;
        }
        stateLiveData.setValue(state);
    }

    /** valid: the phone is on a Wi-Fi network whose name it can read; connected: it is on ssid. */
    public static class WifiState {
        public boolean connected;
        public String ssid;
        public boolean valid;
    }
}

/*
 * Wraps one context to answer network questions. isWifiEnabled asks the Wi-Fi service on each
 * call, while networkAvailable is a cached flag that startMonitoring seeds and a connectivity
 * broadcast receiver then keeps current.
 */
package com.dorrovo.argracesdk.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

/**
 * The network state of one HTTP client: whether Wi-Fi is on, and whether a network is connected
 * once monitoring has started.
 */
public class ArgNetConnectivity {

    private final Context context;

    private BroadcastReceiver receiver;

    /**
     * Volatile because the receiver writes it on the main thread while other threads may read it;
     * it stays false until startMonitoring runs.
     */
    public volatile boolean networkAvailable;

    public ArgNetConnectivity(Context context) {
        this.context = context;
    }

    public boolean isWifiEnabled() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public void startMonitoring(Context context) {
        // A second call returns here, so only one receiver is ever registered.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                networkAvailable = NetworkUtil.isNetworkAvailable(c);
            }
        };
        networkAvailable = NetworkUtil.isNetworkAvailable(context);
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}

/*
 * Keeps at most one non-connectable BLE advertisement running through a shared singleton.
 * sendBleAdvertisingLocal stops the current one, then starts the new data with the fixed settings,
 * and stopAdvertising ends it. Both are synchronized on the instance, so a send and a stop from
 * different threads don't interleave.
 */
package com.dorrovo.argracesdk.ble.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

/**
 * Sends beacon commands as legacy BLE advertisements: one advertisement at a time, each replacing
 * the one before, until stopAdvertising.
 */
public class BeaconAdvertisingManager {

    private static final BeaconAdvertisingManager INSTANCE = new BeaconAdvertisingManager();

    /**
     * Non-connectable with low latency and high power, since the advertisement only carries a
     * command and nothing connects back.
     */
    private static final AdvertiseSettings SETTINGS = new AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build();

    /**
     * Empty, but the same instance must be passed to stopAdvertising, which uses it to identify
     * the advertisement to end.
     */
    private final AdvertiseCallback callback = new AdvertiseCallback() {
    };

    private BluetoothLeAdvertiser advertiser;

    public static BeaconAdvertisingManager getInstance() {
        return INSTANCE;
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Advertises the data in place of the current advertisement; nothing is sent with Bluetooth off. */
    public synchronized void sendBleAdvertisingLocal(AdvertiseData data) {
        // Stopping first keeps a single advertisement on the air; the old one ends even when
        // Bluetooth is now off.
        stopAdvertising();
        if (!isBluetoothEnable()) {
            return;
        }
        advertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
        if (advertiser != null) {
            advertiser.startAdvertising(SETTINGS, data, callback);
        }
    }

    public synchronized void stopAdvertising() {
        if (advertiser != null) {
            // The stack is only asked to stop while Bluetooth is on, but the reference is dropped
            // either way so the next send starts fresh.
            if (isBluetoothEnable()) {
                advertiser.stopAdvertising(callback);
            }
            advertiser = null;
        }
    }
}

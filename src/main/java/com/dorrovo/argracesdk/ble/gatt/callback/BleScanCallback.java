package com.dorrovo.argracesdk.ble.gatt.callback;

import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

import java.util.List;

/**
 * Scan events, delivered on the main thread. Each device is reported once per scan.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}

/*
 * A singleton that runs one LE scan at a time, filtered by the mesh provisioning or mesh proxy
 * service, and hands a chosen device to Provisioner. Scan results and the timeout are posted to a
 * main-thread handler. scanCallback marks the live scan: stopScan clears it, and results posted
 * for a replaced scan are ignored. init must run before scan, because scan reads the stored
 * context.
 */
package com.dorrovo.argracesdk.ble.mesh;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.dorrovo.argracesdk.ble.mesh.ble.bean.AdvertisingDevice;
import com.dorrovo.argracesdk.ble.mesh.params.ScanParameters;
import com.dorrovo.argracesdk.ble.mesh.provisioning.Provisioner;
import com.dorrovo.argracesdk.ble.mesh.utils.Logger;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's BLE-mesh controller, bound to the application at start: scans for mesh devices and
 * provisions one into the house's network.
 */
public class BleMeshController {

    /** Mesh provisioning service (unprovisioned devices) and mesh proxy service (nodes). */
    static final ParcelUuid PROVISIONING = ParcelUuid.fromString("00001827-0000-1000-8000-00805F9B34FB");
    static final ParcelUuid PROXY = ParcelUuid.fromString("00001828-0000-1000-8000-00805F9B34FB");

    private static final BleMeshController INSTANCE = new BleMeshController();

    private Context context;
    /**
     * Main-looper handler: results, the timeout and the listener calls all run on the main thread,
     * so seen and scanCallback are touched from one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScanCallback scanCallback;
    private Runnable scanTimeout;

    public static BleMeshController getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context so that the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    /** Reports each device seen once, then the end of the scan (its timeout or the first device). */
    public interface MeshScanListener {
        void onDeviceFound(AdvertisingDevice device);

        void onScanFinished();
    }

    public interface ProvisionCallback {
        void onProvisionSuccess(String deviceKey);

        void onProvisionFailed(String reason);
    }

    public void scan(ScanParameters parameters, MeshScanListener listener) {
        // Ends any earlier scan and its timeout first, so the earlier listener gets no more
        // results and no onScanFinished.
        stopScan();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // If Bluetooth is off or there is no LE scanner, the listener gets onScanFinished at once
        // and no devices.
        if (scanner == null) {
            listener.onScanFinished();
            return;
        }
        List<String> seen = new ArrayList<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> {
                    // Drops results of a scan that has since been stopped or replaced, and repeats
                    // of an address already reported in this scan.
                    if (scanCallback != this || seen.contains(result.getDevice().getAddress())) {
                        return;
                    }
                    seen.add(result.getDevice().getAddress());
                    AdvertisingDevice device = new AdvertisingDevice();
                    device.device = result.getDevice();
                    device.rssi = result.getRssi();
                    device.scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                    Logger.d("BleMeshController", "found " + device.device.getAddress());
                    listener.onDeviceFound(device);
                    // With single, the first device also ends the scan; stopScan removes the
                    // timeout, so onScanFinished comes only once.
                    if (parameters.single) {
                        stopScan();
                        listener.onScanFinished();
                    }
                });
            }
        };
        scanTimeout = () -> {
            stopScan();
            listener.onScanFinished();
        };
        // provisioned picks the proxy service (nodes); otherwise the provisioning service (devices
        // to add).
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(parameters.provisioned ? PROXY : PROVISIONING).build();
        scanner.startScan(Collections.singletonList(filter),
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        // Timeout in milliseconds, 10000 by default in ScanParameters.
        handler.postDelayed(scanTimeout, parameters.scanTimeout);
    }

    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        // Uses the default adapter rather than the context, so stopScan also works before init.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (scanCallback != null && adapter != null && adapter.isEnabled() && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        // Cleared even if the scanner could not be reached, so late results of that scan are still
        // ignored.
        scanCallback = null;
    }

    /**
     * Provisions the device into the network of these keys at this unicast address; the callback
     * gets the device key the node shares with the provisioner.
     */
    public void provision(BleDevice device, String netKey, String appKey, int unicastAddress, int elementCount,
                          ProvisionCallback callback) {
        // Scanning stops first; each call uses a new Provisioner, which reports through the
        // callback.
        stopScan();
        new Provisioner().provision(device.getDevice(), netKey, appKey, unicastAddress, elementCount, callback);
    }
}

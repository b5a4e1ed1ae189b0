/*
 * Single shared entry point for GATT work. init binds the application context and adapter, and the
 * setters hold the reconnect, timeout and scan-rule values that each BleBluetooth link reads back.
 * scan collects unique devices until cancelScan or the timeout reports them. Links live in a map
 * keyed by MAC and remove themselves through removeConnection when they fail or drop. The
 * per-device calls reach a link only once it is connected.
 */
package com.dorrovo.argracesdk.ble.gatt;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dorrovo.argracesdk.ble.gatt.bluetooth.BleBluetooth;
import com.dorrovo.argracesdk.ble.gatt.callback.BleGattCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleScanCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleWriteCallback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;
import com.dorrovo.argracesdk.ble.gatt.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's GATT manager: the Bluetooth adapter and the connection rules set at start, the scan,
 * and one link per device (connect, notify, queued writes). Callbacks come on the main thread.
 */
public class BleManager {

    /**
     * Eagerly created singleton; all state below is shared by every caller of getInstance.
     */
    private static final BleManager INSTANCE = new BleManager();

    /** How long a scan runs before it reports its devices. */
    private static final long SCAN_TIMEOUT = 10000;

    /** How many devices may be connected at once. */
    private static final int MAX_CONNECT_COUNT = 7;

    /**
     * Null until init; until then the adapter is null too, so scan, connect and isBlueEnable
     * behave as if Bluetooth were off.
     */
    private Context context;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Only its autoConnect flag is read here, by connect; the default builder's value applies
     * until initScanRule.
     */
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    private boolean enableLog;

    /**
     * Extra connect attempts after the first; BleBluetooth compares its own retry count against
     * this, so 0 means a single attempt.
     */
    private int reConnectCount;

    private long reConnectInterval;

    /**
     * Milliseconds a queued GATT request may wait for the device's answer before it fails as a
     * timeout; setOperateTimeout does not clamp it.
     */
    private long operateTimeout = 5000;

    /**
     * Main-looper handler shared with every link, so scan results, the scan timeout and all link
     * callbacks run on one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The links by MAC, connecting or connected. */
    private final Map<String, BleBluetooth> links = new LinkedHashMap<>();

    /**
     * Non-null exactly while a scan runs; scan refuses to start a second one and cancelScan uses
     * it as the running flag.
     */
    private ScanCallback scanCallback;

    /**
     * The running scan's callback; posted results compare against it so results from an ended scan
     * are dropped.
     */
    private BleScanCallback bleScanCallback;

    /**
     * Devices of the current scan, deduplicated with BleDevice's equals; cleared when a new scan
     * starts.
     */
    private final List<BleDevice> scanResults = new ArrayList<>();

    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Binds the manager to the application; a later call with the same application changes nothing. */
    public void init(Context context) {
        // Compares the application contexts by identity; a different one rebinds and fetches its
        // adapter, and the adapter stays as it was when the system service is missing.
        if (this.context != context.getApplicationContext()) {
            this.context = context.getApplicationContext();
            BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                bluetoothAdapter = manager.getAdapter();
            }
        }
    }

    public BleManager enableLog(boolean enable) {
        this.enableLog = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        // Negative values are clamped to 0, e.g. (-3, -100) gives no retries and no delay.
        this.reConnectCount = Math.max(count, 0);
        this.reConnectInterval = Math.max(intervalMillis, 0);
        return this;
    }

    public BleManager setOperateTimeout(long timeoutMillis) {
        this.operateTimeout = timeoutMillis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    public Context getContext() {
        return context;
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    public long getReConnectInterval() {
        return reConnectInterval;
    }

    public long getOperateTimeout() {
        return operateTimeout;
    }

    public int getMaxConnectCount() {
        return MAX_CONNECT_COUNT;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** Asks the user to turn Bluetooth on; the answer comes to the activity under requestCode. */
    public static void enableForActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /**
     * Scans for SCAN_TIMEOUT, reporting each device once, then hands over all it saw. With
     * Bluetooth off the scan does not start.
     */
    public void scan(BleScanCallback callback) {
        // Without an adapter, with Bluetooth off or without a scanner there is nothing to start; a
        // scan already running also makes this call report false rather than replace it.
        BluetoothLeScanner scanner = isBlueEnable() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanCallback != null) {
            callback.onScanStarted(false);
            return;
        }
        bleScanCallback = callback;
        scanResults.clear();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
                handler.post(() -> {
                    // The identity check drops results that arrive after cancelScan or from an
                    // earlier scan with another callback; contains keeps each device reported
                    // once.
                    if (bleScanCallback == callback && !scanResults.contains(device)) {
                        scanResults.add(device);
                        callback.onScanning(device);
                    }
                });
            }
        };
        callback.onScanStarted(true);
        // Reported as started before startScan is called; the timeout then ends the scan after
        // SCAN_TIMEOUT ms (10 s) through cancelScan.
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    /** Ends a running scan; its callback gets the devices seen so far. */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        // Null when Bluetooth was turned off meanwhile; the scan state below is reset anyway.
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        // The fields are cleared before the callback runs so it may start a new scan at once; it
        // receives a copy of the list, which the next scan clears.
        BleScanCallback callback = bleScanCallback;
        scanCallback = null;
        bleScanCallback = null;
        callback.onScanFinished(new ArrayList<>(scanResults));
    }

    /** Connects with the scan rule's autoConnect; a failure after the retries goes to the callback. */
    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        if (!isBlueEnable()) {
            callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enabled"));
            return null;
        }
        // An existing link for the MAC is told to disconnect and replaced at once; its later
        // removal leaves the new link alone, because removeConnection only removes the entry that
        // still maps to that exact link.
        BleBluetooth old = links.get(device.getMac());
        if (old != null) {
            old.disconnect();
        }
        BleBluetooth link = new BleBluetooth(this, handler, device);
        links.put(device.getMac(), link);
        // Returns the first attempt's gatt; retries replace the link's gatt, so the returned
        // object may not be the live one.
        return link.connect(callback, scanRuleConfig.isAutoConnect());
    }

    public void removeConnection(BleBluetooth link) {
        links.remove(link.device.getMac(), link);
    }

    /** The connected link of the device, or null. */
    public BleBluetooth getBleBluetooth(BleDevice device) {
        BleBluetooth link = device == null ? null : links.get(device.getMac());
        // A link still connecting or retrying counts as absent, so notify and writeInQueue fail
        // and clearQueue does nothing for it.
        return link != null && link.isConnected() ? link : null;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        BleBluetooth link = getBleBluetooth(device);
        return link == null ? null : link.gatt;
    }

    public boolean isConnected(BleDevice device) {
        return getBleBluetooth(device) != null;
    }

    public boolean isConnected(String mac) {
        BleBluetooth link = links.get(mac);
        return link != null && link.isConnected();
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (BleBluetooth link : links.values()) {
            if (link.isConnected()) {
                devices.add(link.device);
            }
        }
        return devices;
    }

    /** A device for the MAC, to connect without scanning for it; null while Bluetooth is absent. */
    public BleDevice getBleDeviceByMac(String mac) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address; rssi, scan
        // record and timestamp are left at zero or null.
        return bluetoothAdapter == null ? null : new BleDevice(bluetoothAdapter.getRemoteDevice(mac), 0, null, 0);
    }

    public void disconnect(BleDevice device) {
        BleBluetooth link = device == null ? null : links.get(device.getMac());
        if (link != null) {
            link.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (BleBluetooth link : new ArrayList<>(links.values())) {
            link.disconnect();
        }
    }

    /** Ends the scan and every link. */
    public void destroy() {
        cancelScan();
        disconnectAllDevice();
        // Cleared at once, so links whose disconnection is still pending are forgotten here, while
        // their callbacks still receive the disconnection.
        links.clear();
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BleBluetooth link = getBleBluetooth(device);
        // Failures for unconnected devices are reported synchronously on the calling thread, not
        // posted.
        if (link == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
        } else {
            link.notify(serviceUuid, characteristicUuid, callback);
        }
    }

    public void requestConnectionPriority(BleDevice device, int connectionPriority) {
        BluetoothGatt gatt = getBluetoothGatt(device);
        if (gatt != null) {
            gatt.requestConnectionPriority(connectionPriority);
        }
    }

    /** Queues data behind the device's earlier writes; it is split into packets that fit the link. */
    public void writeInQueue(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        BleBluetooth link = getBleBluetooth(device);
        if (link == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "device not connected"));
        } else {
            link.write(serviceUuid, characteristicUuid, data, callback);
        }
    }

    public void clearQueue(BleDevice device) {
        BleBluetooth link = getBleBluetooth(device);
        if (link != null) {
            link.clearQueue();
        }
    }
}

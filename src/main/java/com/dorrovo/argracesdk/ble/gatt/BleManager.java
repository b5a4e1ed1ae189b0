package com.dorrovo.argracesdk.ble.gatt;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.dorrovo.argracesdk.ble.gatt.scan.BleScanRuleConfig;

/**
 * The SDK's GATT manager: the Bluetooth adapter and the connection rules set at start.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private Application context;

    private BluetoothAdapter bluetoothAdapter;

    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    private boolean enableLog;

    private int reConnectCount;

    private long reConnectInterval;

    private long operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (context == null && application != null) {
            context = application;
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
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
}

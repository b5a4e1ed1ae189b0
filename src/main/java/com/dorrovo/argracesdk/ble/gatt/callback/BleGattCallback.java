package com.dorrovo.argracesdk.ble.gatt.callback;

import android.bluetooth.BluetoothGatt;

import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

/**
 * Connection events of one device, delivered on the main thread. onConnectSuccess comes once the
 * services are discovered, so the gatt's services can be read there.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect();

    /** The connection could not be made, after the retries that BleManager allows. */
    public abstract void onConnectFail(BleDevice device, BleException exception);

    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    /** isActiveDisConnected is true when the app asked for the disconnection. */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}

package com.dorrovo.argracesdk.ble.gatt.callback;

import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

/**
 * Notifications of one characteristic, delivered on the main thread.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}

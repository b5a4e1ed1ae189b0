package com.dorrovo.argracesdk.ble.gatt.callback;

import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

/**
 * Results of a queued write, delivered on the main thread: one success per packet written.
 */
public abstract class BleWriteCallback {

    /** current counts the packets of this write from 1 to total; justWrite is the packet. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}

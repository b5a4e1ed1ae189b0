package com.dorrovo.argracesdk.ble.mesh.ble.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen by the mesh scan, with its signal strength and raw advertisement.
 */
public class AdvertisingDevice {

    public BluetoothDevice device;

    public int rssi;

    public byte[] scanRecord;
}

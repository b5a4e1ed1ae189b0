/*
 * Wraps a scanned BluetoothDevice with its RSSI, raw advertisement and timestamp, and makes it
 * Parcelable so it can be passed in an Intent or Bundle. Identity rests only on the MAC from
 * getAddress, so equals and hashCode agree.
 */
package com.dorrovo.argracesdk.ble.gatt.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A remote device as a scan saw it. Two BleDevices are equal when their MACs are.
 */
public class BleDevice implements Parcelable {

    /**
     * May be null; getMac and getName then return null.
     */
    private final BluetoothDevice device;

    private final int rssi;

    private final byte[] scanRecord;

    private final long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    protected BleDevice(Parcel in) {
        // Reads the fields in the order writeToParcel writes them: device, rssi, scanRecord,
        // timestampNanos. Changing one order means changing the other.
        this(in.readParcelable(BluetoothDevice.class.getClassLoader()), in.readInt(), in.createByteArray(), in.readLong());
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /** The remote name, or null when the device has none. */
    public String getName() {
        return device == null ? null : device.getName();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BleDevice)) {
            return false;
        }
        String mac = getMac();
        // A device with no MAC equals no BleDevice at all, and hashCode gives such a device 0.
        return mac != null && mac.equals(((BleDevice) o).getMac());
    }

    @Override
    public int hashCode() {
        String mac = getMac();
        return mac == null ? 0 : mac.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(rssi);
        dest.writeByteArray(scanRecord);
        dest.writeLong(timestampNanos);
    }

    /**
     * Lets Parcel rebuild a BleDevice through the protected constructor.
     */
    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}

package app.ui.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * The application's Bluetooth context and adapter, filled once at start.
 */
public class BluetoothHelper {

    public Context context;

    public BluetoothAdapter bluetoothAdapter;

    public static class Holder {
        public static final BluetoothHelper INSTANCE = new BluetoothHelper();
    }
}

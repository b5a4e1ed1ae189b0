/*
 * Turns Bluetooth broadcasts into calls on one listener: an adapter state change becomes
 * onStateChange with the new state, and an ACL connect or disconnect becomes onDeviceStateChange
 * with the device and whether it connected. Other actions are ignored, and which actions arrive
 * depends on the filter the receiver is registered with.
 */
package ai.solvovex.remotecontrol.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the adapter's state changes and the ACL connects and disconnects of devices to its listener.
 */
public class BluetoothMonitorReceiver extends BroadcastReceiver {

    public interface BluetoothStateListener {

        void onStateChange(int state);

        void onDeviceStateChange(BluetoothDevice device, boolean connected);
    }

    private final BluetoothStateListener listener;

    public BluetoothMonitorReceiver(BluetoothStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // When the intent carries no state extra, BluetoothAdapter.ERROR is passed on instead.
            listener.onStateChange(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action) || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            listener.onDeviceStateChange(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE), BluetoothDevice.ACTION_ACL_CONNECTED.equals(action));
        }
    }
}

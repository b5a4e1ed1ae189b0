package ble.connection;

import com.dorrovo.argracesdk.ble.gatt.BleManager;

/**
 * Runs one second after disconnectByMac: once the device no longer counts as connected, the
 * listeners are told, so their state settles even when the stack reported no disconnection.
 */
public class DelayedDisconnectTask implements Runnable {

    public final BleConnectionManager manager;
    public final String mac;

    public DelayedDisconnectTask(BleConnectionManager manager, String mac) {
        this.manager = manager;
        this.mac = mac;
    }

    @Override
    public void run() {
        if (!BleManager.getInstance().isConnected(mac)) {
            for (BleConnectionManager.ConnectionListener connectionListener : manager.connectionListeners) {
                connectionListener.onDisconnected(mac);
            }
        }
    }
}

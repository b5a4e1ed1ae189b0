/*
 * Handles the GATT events of one connection attempt started by BleConnectionManager.connectDevice.
 * On success it looks up service FFF0 with characteristics FFF1 and FFF2, subscribes to FFF1 with
 * a DataNotifyCallback, and records that callback in the manager. A missing service or
 * characteristic, or a failed connect, goes to handleDisconnect. On a disconnect with the flag
 * false, the device is queued for reconnection. On every disconnect its map entries are dropped
 * and each connection listener is told.
 */
package ble.connection;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.callback.BleGattCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

import java.util.UUID;

public class ConnectGattCallback extends BleGattCallback {
    public final boolean showErrorToast;
    public final BleConnectionManager manager;

    public ConnectGattCallback(BleConnectionManager manager, boolean showErrorToast) {
        this.manager = manager;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(BleDevice device, BleException exception) {
        // The toast appears only for attempts started with the flag; handleDisconnect runs either
        // way.
        if (showErrorToast) {
            ToastUtil.showResToast(R.string.toast_connect_error);
        }
        manager.handleDisconnect(device);
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int s) {
        //dos 获取服务，特征
        UUID serviceUUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
        BluetoothGattService service = gatt.getService(serviceUUID);
        if (service != null) {
            BluetoothGattCharacteristic rxChar = service.getCharacteristic(UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB"));
            BluetoothGattCharacteristic txChar = service.getCharacteristic(UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB"));
            if (rxChar != null && txChar != null) {
                //dos 打开通知
                BleNotifyCallback notifyCallback = new DataNotifyCallback(manager, true, device);
                // Subscribes using the service and characteristic UUID strings taken from the
                // characteristic itself.
                BleManager.getInstance().notify(device, rxChar.getService().getUuid().toString(), rxChar.getUuid().toString(), notifyCallback);
                // Stored by MAC so that onDisConnected can drop it later.
                manager.notifyCallbacks.put(device.getMac(), notifyCallback);

            } else {
                manager.handleDisconnect(device);
            }
        } else {
            //dos 不能连接
            manager.handleDisconnect(device);
        }
        //dos 请求高速传输
        BleManager.getInstance().requestConnectionPriority(device, BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        // A device that connects leaves the reconnect queue.
        manager.reconnectDevices.remove(device);
    }

    @Override
    public void onDisConnected(boolean b, BleDevice device, BluetoothGatt gatt, int status) {
        // Only a disconnect with b false queues the device, and only once, so it is reconnected
        // when Bluetooth turns back on.
        if (!b && !manager.reconnectDevices.contains(device)) {
            manager.reconnectDevices.add(device);
        }
        manager.notifyCallbacks.remove(device.getMac());
        manager.gattCallbacks.remove(device.getMac());
        // Listeners hear of each disconnect here, whatever its cause.
        if (!manager.connectionListeners.isEmpty()) {
            for (BleConnectionManager.ConnectionListener connectionListener : manager.connectionListeners) {
                connectionListener.onDisconnected(device.getMac());
            }
        }
    }
}

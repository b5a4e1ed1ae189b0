/*
 * Handles notifications for one connected device. Once the subscription succeeds, it writes a
 * match key built from MD5Utils.encrypt32 of the session's user key. The device's reply then
 * either rejects the key, which disconnects, or accepts it, in which case the phone's clock is
 * sent and listeners get onConnected. Every notification is also passed to the manager's
 * NotifyListeners. With verbose false, the key is never sent and subscription failures are
 * ignored.
 */
package ble.connection;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.GattCommand;
import com.dorrovo.argracesdk.ble.gatt.GattControlManager;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;
import com.dorrovo.argracesdk.ble.gatt.protocol.MD5Utils;

import app.util.UserSession;

public class DataNotifyCallback extends BleNotifyCallback {

    public final boolean verbose;
    public final BleDevice device;
    public final BleConnectionManager manager;

    public DataNotifyCallback(BleConnectionManager manager, boolean verbose, BleDevice device) {
        this.manager = manager;
        this.verbose = verbose;
        this.device = device;
    }

    @Override
    public void onNotifySuccess() {
        if (verbose) {
            LogUtils.d("注册成功，准备发送确认key");
            // The hex string from encrypt32 is turned into bytes and wrapped by GattControlManager
            // for this MAC, then queued through the manager's writeData.
            manager.writeData(device.getMac(), GattControlManager.getInstance().dataWithGattMatchKey(device.getMac(), ConvertUtils.hexString2Bytes(MD5Utils.encrypt32(UserSession.getInstance().userKey))));
        }
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        if (verbose) {
            LogUtils.d("注册失败：" + exception.getDescription());
            // A failed subscription drops the connection, because the key reply can only arrive as
            // a notification.
            manager.handleDisconnect(device);
        }

    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        LogUtils.d("收到数据：" + ConvertUtils.bytes2HexString(data));
        LogUtils.d("收到设备回复数据：mac = " + device.getMac() + " #### data = " + ConvertUtils.bytes2HexString(data));
        // 第 5 字节为 4 的回复：第 7 字节为 0 时断开，否则校准时钟并通知已连接
        if (data.length > 6 && data[4] == 4) {
            if (data[6] == 0) {
                manager.handleDisconnect(device);
            } else {
                // The current epoch time in milliseconds goes into the clock calibration command.
                long currentTimeMillis = System.currentTimeMillis();
                byte[] clockData = GattControlManager.getInstance().dataWithGattControlCmd(device.getMac(), GattCommand.cmdClockCalibration(currentTimeMillis));
                // Writes straight to the same FFF0/FFF2 pair as writeData, skipping the MAC
                // lookup, with the manager as write callback.
                BleManager.getInstance().writeInQueue(device, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF2-0000-1000-8000-00805F9B34FB", clockData, manager);
                if (!manager.connectionListeners.isEmpty()) {
                    for (BleConnectionManager.ConnectionListener connectionListener : manager.connectionListeners) {
                        connectionListener.onConnected(device.getMac());
                    }
                }
            }
        }
        // Runs for every packet, including the key reply handled above.
        if (!manager.notifyListeners.isEmpty()) {
            for (BleConnectionManager.NotifyListener notifyListener : manager.notifyListeners) {
                notifyListener.onNotify(device.getMac(), data);
            }
        }
    }
}

/*
 * Handles BLE scanning, connecting, disconnecting and writing for the app's devices through the
 * BleManager singleton, and passes events on to registered listeners. Each connection starts in
 * connectDevice, which gives the attempt its own ConnectGattCallback. That callback and its
 * DataNotifyCallback call back into handleDisconnect, reconnectDevices, notifyCallbacks and the
 * listener lists here. A Bluetooth-state receiver registered in the constructor reconnects the
 * devices queued in reconnectDevices when the adapter turns on. Scans gather matching devices in
 * scannedDevices and hand them to a ScanListener such as AutoConnectScanListener.
 */
package ble.connection;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.base.family.AppState;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.bluetooth.SplitWriter;
import com.dorrovo.argracesdk.ble.gatt.callback.BleGattCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleNotifyCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleScanCallback;
import com.dorrovo.argracesdk.ble.gatt.callback.BleWriteCallback;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.exception.BleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleConnectionManager extends BleWriteCallback {

    /**
     * These are copy-on-write lists, so each loop over them iterates a snapshot, and adding or
     * removing a listener during a callback does not throw.
     */
    public List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    public List<NotifyListener> notifyListeners = new CopyOnWriteArrayList<>();

    /**
     * The shared instance is created when InstanceHolder is first initialized, that is, on the
     * first access to InstanceHolder.instance.
     */
    public static class InstanceHolder {
        public static BleConnectionManager instance = new BleConnectionManager();
    }

    /**
     * Holds the models found in the current scan; it is cleared by startScan and appended to under
     * the manager's lock in onScanning, and its size feeds the default alias number.
     */
    public ArrayList<BleDeviceModel> scannedDevices = new ArrayList<>();

    /**
     * Both maps are keyed by MAC, and ConnectGattCallback removes a device's entries from both on
     * disconnect.
     */
    public Map<String, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();
    public Map<String, BleGattCallback> gattCallbacks = new ConcurrentHashMap<>();

    public BleConnectionManager() {
        new SplitWriter.DefaultSplitWriterFactory();
        // The handler is bound to the main looper, so the delayed disconnect task runs on the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Field initializers run before the constructor body, so bluetoothStateReceiver is already
        // set here even though it is declared below.
        MainApplication.instance.registerReceiver(bluetoothStateReceiver, filter);
    }

    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra yields 0, which matches no case, so nothing happens.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    // Only the adapter turning on is acted on; every other state change is
                    // ignored.
                    case BluetoothAdapter.STATE_ON:
                        //重连之前断开的设备
                        onBluetoothConnected();
                        break;
                }
            }
        }
    };

    /**
     * Each queued device is connected without a toast, and the list is cleared right after the
     * loop, before the asynchronous attempts finish; a later successful connect also removes its
     * device from the list.
     */
    private void onBluetoothConnected() {
        //重连所有应该连接但未连接的设备
        LogUtils.d("重新连上蓝牙，准备重连设备 ： " + reconnectDevices.size());
        if (!reconnectDevices.isEmpty()){
            for (BleDevice device : reconnectDevices) {
                connectDevice(device, false);
            }
            reconnectDevices.clear();
        }
    }

    /**
     * 连接设备
     *
     * @param mac
     */
    public BluetoothGatt connect2(String mac) {
        // Same as connectByMac, but without user-facing toasts.
        return connectByMac(mac, false);
    }

    /**
     * Returns null for an empty or malformed MAC, since checkBluetoothAddress accepts only the
     * upper-case colon form such as "AA:BB:CC:DD:EE:FF". It returns the existing gatt if the
     * device is already connected, or otherwise whatever connectDevice returns for a new attempt.
     */
    public BluetoothGatt connectByMac(String mac, boolean showErrorMsg) {
        if (TextUtils.isEmpty(mac) || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            if (showErrorMsg) {
                ToastUtil.showResToast(R.string.toast_connect_error);
            }
            LogUtils.e("connect device error : mac地址格式不对");
            return null;
        } else {
            BleDevice connectedDevice = findConnectedDevice(mac);
            if (connectedDevice != null) {
                LogUtils.d("设备已经连接成功了 ： " + mac);
                return BleManager.getInstance().getBluetoothGatt(connectedDevice);
            } else {
                // The device object is looked up by MAC through BleManager rather than taken from
                // scannedDevices.
                BleDevice device = BleManager.getInstance().getBleDeviceByMac(mac);
                return connectDevice(device, showErrorMsg);
            }
        }
    }

    /**
     * A connected device is disconnected through BleManager, and a DelayedDisconnectTask is posted
     * to run one second later; listeners then hear of it from ConnectGattCallback.onDisConnected.
     * Otherwise listeners are called directly here.
     */
    public void disconnectByMac(String mac) {
        BleDevice connectedDevice = findConnectedDevice(mac);
        if (connectedDevice != null) {
            BleManager.getInstance().disconnect(connectedDevice);
            mainHandler.postDelayed(new DelayedDisconnectTask(this, mac), 1000);
        } else {
            // Checking BleManager's own state by MAC keeps listeners from being told of a
            // disconnect while BleManager still reports the device as connected.
            if (!BleManager.getInstance().isConnected(mac) && !connectionListeners.isEmpty()) {
                for (ConnectionListener connectionListener : connectionListeners) {
                    connectionListener.onDisconnected(mac);
                }
            }
        }
    }

    /**
     * 根据mac地址查找已连接的设备
     *
     * @param mac
     * @return
     */
    public BleDevice findConnectedDevice(String mac) {
        // Searches BleManager's connected list in order; a null list or no MAC match returns null,
        // and the first match wins.
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        if (allConnectedDevice == null) {
            return null;
        }
        BleDevice result = null;
        for (BleDevice d : allConnectedDevice) {
            if (TextUtils.equals(d.getMac(), mac)) {
                result = d;
                break;
            }
        }
        return result;
    }

    /**
     * 连接失败时断开连接并做一些处理(如果是已经连接上的状态，回退已经连接上的状态)
     * @param device
     */
    public final void handleDisconnect(BleDevice device){
        // A connected device is disconnected through BleManager, and listeners learn of it from
        // ConnectGattCallback.onDisConnected. A device that never connected has its MAC passed to
        // the listeners right here.
        if (BleManager.getInstance().isConnected(device)) {
            BleManager.getInstance().disconnect(device);
        } else {
            if (!connectionListeners.isEmpty()) {
                for (ConnectionListener connectionListener : connectionListeners) {
                    connectionListener.onDisconnected(device.getMac());
                }
            }
        }
    }

    public final BluetoothGatt connectDevice(BleDevice device, boolean errorShowToast) {
        // Each attempt gets a new ConnectGattCallback carrying its own toast flag.
        return BleManager.getInstance().connect(device, new ConnectGattCallback(this, errorShowToast));
    }

    /**
     * Holds devices lost with onDisConnected's flag false; they are reconnected when Bluetooth
     * turns back on, and a successful connect removes a device from the list.
     */
    public List<BleDevice> reconnectDevices = new ArrayList<>();
    /**
     * Counts how many more devices AutoConnectScanListener may connect; it is decremented per
     * connect, and the scan is cancelled when it reaches zero.
     */
    public int pendingConnectCount;
    public Handler mainHandler;

    /**
     * 开始扫描匹配的设备
     */
    public void startScan(boolean filterConnected, ScanListener scanListener) {
        // The list is cleared before the permission check, so a denied scan still leaves an empty
        // result list.
        scannedDevices.clear();
        LogUtils.d("start scan");
        // On Android 12 and above, scanning without the BLUETOOTH_SCAN permission returns
        // silently, and the listener gets no callback at all, not even onScanStarted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionUtils.isGranted("android.permission.BLUETOOTH_SCAN")) {
                return;
            }
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (scanListener != null) {
                    scanListener.onScanStarted();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Locking the manager keeps the contains check, the alias count and the add
                // together as one step.
                synchronized (BleConnectionManager.this) {
                    if (!TextUtils.isEmpty(bleDevice.getName())) {
                        // matches() tests the whole upper-cased name, so only "AK" followed by
                        // exactly 12 characters passes: "ak0123456789ab" becomes "AK0123456789AB"
                        // and matches, while a 13-character name does not.
                        if (bleDevice.getName().toUpperCase().matches("AK.{12}")) {
                            BleDeviceModel model = new BleDeviceModel(bleDevice);
                            boolean match = true;
                            // When filterConnected is set, devices already stored in AppState are
                            // skipped.
                            if (filterConnected && AppState.getInstance().hasDevice(bleDevice.getMac())) {
                                match = false;
                            }
                            // A device already in the list by contains() is reported only once per
                            // scan.
                            if (!scannedDevices.contains(model) && match) {
                                LogUtils.d("on device Found : " + ConvertUtils.bytes2HexString(bleDevice.getScanRecord()));
                                // The alias number is the stored devices plus those found so far,
                                // plus one: with 2 stored devices and 1 found, the default alias
                                // string gets the number 4.
                                int size = ((ArrayList<?>) AppState.getInstance().getDevices()).size() + scannedDevices.size();
                                model.alias = String.format("%s%d", StringUtils.getString(R.string.default_alias), size + 1);
                                scannedDevices.add(model);
                                if (scanListener != null) {
                                    scanListener.onDeviceFound(model);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                if (scanListener != null) {
                    // The listener gets this manager's filtered scannedDevices, not the raw list
                    // from the scan.
                    scanListener.onScanFinished(scannedDevices);
                }
            }
        });
    }

    public void writeData(String mac, byte[] data) {
        BleDevice connectedDevice = findConnectedDevice(mac);
        if (connectedDevice != null) {
            // Queues a write to characteristic FFF2 of service FFF0, the pair ConnectGattCallback
            // checks for. An unknown MAC is dropped silently, and because this manager is the
            // write callback, results only reach the log.
            BleManager.getInstance().writeInQueue(connectedDevice, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF2-0000-1000-8000-00805F9B34FB", data, this);
        }
    }

    @Override
    public void onWriteFailure(BleException e) {
        LogUtils.e("写入数据失败：" + e.getCode());
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        LogUtils.d("写入数据成功：");
    }

    /**
     * Events arrive in this order: onScanStarted, then onDeviceFound for each new matching device,
     * then onScanFinished with the collected list.
     */
    public interface ScanListener {

        void onScanStarted();

        void onDeviceFound(BleDeviceModel device);

        void onScanFinished(List<BleDeviceModel> scanResultList);
    }

    /**
     * onConnected is raised by DataNotifyCallback once the device accepts the key, not on the raw
     * GATT connect.
     */
    public interface ConnectionListener {

        void onConnected(String mac);

        void onDisconnected(String mac);
    }

    /**
     * 收到设备回复（通知）
     */
    public interface NotifyListener {
        /**
         * Receives every notification payload with the device's MAC, including the key reply.
         */
        void onNotify(String mac, byte[] data);
    }

}

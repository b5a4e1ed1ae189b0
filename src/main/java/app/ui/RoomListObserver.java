/*
 * Applies each room-list update to the home screen, then reconnects Bluetooth devices. The list
 * gets a synthetic all-controls room at index 0, is diffed into the home adapter, and the pager
 * moves to the requested room. On platforms below Android 12, or when the advertise permission is
 * granted, autoConnectDevice runs next. It registers data and connection callbacks on devices that
 * are already connected, then fills the remaining connection slots from saved devices or from a
 * scan. The connection manager's pendingConnectCount and its two callback maps are shared state
 * that this step resets and fills.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;
import ai.solvovex.remotecontrol.main.ui.home.HomeTabContentAdapter;

import android.Manifest;
import android.os.Build;
import android.util.Pair;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import ble.connection.AutoConnectScanListener;
import ble.connection.BleConnectionManager;
import ble.connection.ConnectGattCallback;
import ble.connection.DataNotifyCallback;
import app.core.base.family.AppState;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class RoomListObserver implements Observer<Pair<List<ArgRoomInfo>, Integer>> {
    public final MainActivity activity;

    public RoomListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Pair<List<ArgRoomInfo>, Integer> pair) {
        // 更新房间列表
        activity.binding.refreshLayout.setRefreshing(false);
        // A null list is treated as empty, so the pager still gets the all-controls room.
        List<ArgRoomInfo> roomInfoList = pair.first == null ? new ArrayList<>() : pair.first;
        List<ArgRoomInfo> infoList = new ArrayList<>(roomInfoList);
        // The rooms are copied into a new list before the insert, so the list delivered by the
        // observable is not changed.
        infoList.add(0, ArgRoomInfo.createAllControlRoom());
        // The diff is calculated while the adapter still holds the old rooms and is dispatched
        // only after they are replaced, so the adapter's notifications match its data.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HomeTabContentAdapter.RoomDiffCallback(activity.homeAdapter.rooms, infoList));
        activity.homeAdapter.rooms.clear();
        activity.homeAdapter.rooms.addAll(infoList);
        diffResult.dispatchUpdatesTo(activity.homeAdapter);
        // 切换TAB
        if (pair.second >= 0) {
            // The second value indexes the real rooms, so it is shifted one past the all-controls
            // page: room 0 opens page 1. A negative value leaves the current page as it is.
            activity.binding.viewPager.setCurrentItem(pair.second + 1);
        }
        // 自动连接蓝牙设备（Android 12 及以上需要 BLUETOOTH_ADVERTISE 权限）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || activity.permissionRequester.isGranted("android.permission.BLUETOOTH_ADVERTISE")) {
            autoConnectDevice();
        }
    }

    /**
     * Runs on every room-list update; repeated runs do not add callbacks twice, because both maps
     * are keyed by MAC and checked first.
     */
    void autoConnectDevice() {
        BleConnectionManager connectionManager = BleConnectionManager.InstanceHolder.instance;
        // The count is reset first, so a leftover value from an earlier run cannot limit this one.
        connectionManager.pendingConnectCount = 0;
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        LogUtils.d("自动连接设备， 当前有" + (bleDevices == null ? 0 : bleDevices.size()) + "个设备连上");
        if (bleDevices != null) {
            for (int i = 0; i < bleDevices.size(); i++) {
                BleDevice bleDevice = bleDevices.get(i);
                // 添加一个数据回调
                if (!connectionManager.notifyCallbacks.containsKey(bleDevice.getMac())) {
                    DataNotifyCallback notifyCallback = new DataNotifyCallback(connectionManager, false, bleDevice);
                    // The notify callback listens on a fixed characteristic UUID and is stored by
                    // MAC, so later runs skip this device.
                    BleManager.getInstance().getBleBluetooth(bleDevice).addNotifyCallback("0000FFF1-0000-1000-8000-00805F9B34FB", notifyCallback);
                    connectionManager.notifyCallbacks.put(bleDevice.getMac(), notifyCallback);
                }
                // 添加一个连接回调
                if (!connectionManager.gattCallbacks.containsKey(bleDevice.getMac())) {
                    ConnectGattCallback gattCallback = new ConnectGattCallback(connectionManager, false);
                    connectionManager.gattCallbacks.put(bleDevice.getMac(), gattCallback);
                    BleManager.getInstance().getBleBluetooth(bleDevice).addConnectGattCallback(gattCallback);
                }
            }
            // Example: with a maximum of 3 and 3 devices connected, the method returns here and
            // the pending count stays 0.
            if (bleDevices.size() >= BleManager.getInstance().getMaxConnectCount()) {
                // 已达到最大连接数，不再去连接
                LogUtils.d("已经有" + bleDevices.size() + "个设备连接上了");
                return;
            }
        }
        // Free slots are the maximum minus the connected count. A maximum of 3 with 1 connected
        // gives 2; a null device list gives the full maximum.
        connectionManager.pendingConnectCount = BleManager.getInstance().getMaxConnectCount()  - (bleDevices == null ? 0 : bleDevices.size());
        // 检查是否有位置权限
        boolean hasLocationPermission = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine location permission no scan is started; saved devices are connected
        // directly by MAC instead.
        if (!hasLocationPermission) {
            List<BleDeviceInfo> savedDevices = (ArrayList<BleDeviceInfo>) AppState.getInstance().getDevices();
            // 尝试连接已保存的设备
            if (!savedDevices.isEmpty()) {
                // The loop stops when slots run out, and each saved device that is not yet
                // connected uses one slot. With 2 slots and saved devices A (connected), B, C and
                // D, it connects B and C.
                for (int i = 0; i < savedDevices.size() && connectionManager.pendingConnectCount > 0; i++) {
                    BleDeviceInfo bleDeviceInfo = savedDevices.get(i);
                    String mac = bleDeviceInfo.getMac();
                    if (!BleManager.getInstance().isConnected(mac)) {
                        connectionManager.connect2(mac);
                        connectionManager.pendingConnectCount--;
                    }
                }
            }
        } else {
            // With location permission a scan starts, and its listener gets the connection
            // manager, whose pending count was set above.
            connectionManager.startScan(false, new AutoConnectScanListener(connectionManager));
        }
    }
}

/*
 * Connects devices the app already knows about as they appear in a scan, up to the number the
 * manager still expects. Each found device that AppState holds and that is not yet connected uses
 * up one unit of the manager's pendingConnectCount. That device is then connected without an error
 * toast, and the scan is cancelled once the count reaches zero.
 */
package ble.connection;

import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import app.core.base.family.AppState;

import com.dorrovo.argracesdk.ble.gatt.BleManager;

import java.util.List;

public class AutoConnectScanListener implements BleConnectionManager.ScanListener {

    public final BleConnectionManager manager;

    public AutoConnectScanListener(BleConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onDeviceFound(BleDeviceModel device) {
        // With no connects pending, found devices are ignored, so the count must be positive while
        // the scan runs.
        if (manager.pendingConnectCount <= 0) {
            return;
        }
        String mac = device.device.getMac();
        boolean has = AppState.getInstance().hasDevice(mac);
        if (!BleManager.getInstance().isConnected(device.device) && has){
            // The count is decremented before connecting, so the scan is cancelled on the device
            // that uses up the last unit.
            if(--manager.pendingConnectCount <= 0) {
                BleManager.getInstance().cancelScan();
            }
            manager.connectDevice(device.device, false);
        }
    }

    @Override
    public void onScanFinished(List<BleDeviceModel> scanResultList) {

    }
}

/*
 * Click handler that shows the activity's Bluetooth device dialog filled with the device list held
 * in AppState. The dialog is created lazily and stored in the activity's downloadProgress field,
 * so later clicks reuse the same dialog and the same listener.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;

import android.view.View;

import app.core.base.family.AppState;
import app.ui.dialog.BleDeviceDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class DeviceListClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DeviceListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        // The dialog is created only once. Its BleDialogEventListener is attached only at
        // creation, so a reused dialog keeps its first listener.
        if (null == activity.downloadProgress) {
            activity.downloadProgress = new BleDeviceDialog(activity);
            activity.downloadProgress.listener = new BleDialogEventListener(activity);
        }
        BleDeviceDialog dialog = activity.downloadProgress;
        // The list is fetched fresh on each click, so reopening the dialog shows the devices
        // AppState holds at that moment.
        List<BleDeviceInfo> devices = AppState.getInstance().getDevices();
        // Hand the list to the adapter, or keep it until the adapter exists
        BaseQuickAdapter adapter = dialog.adapter;
        if (adapter != null) {
            adapter.setNewInstance(devices);
        } else {
            dialog.devices = devices;
        }
        activity.downloadProgress.show();
    }

}

/*
 * Handles taps on a device row's connect control in BleDeviceDialog. With Bluetooth off it asks
 * the dialog's listener to turn it on. Otherwise it toggles that row's device between connected
 * and disconnected through the shared connection manager, and marks the row as loading while the
 * request runs.
 */
package app.ui.dialog;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrovo.argracesdk.ble.gatt.BleManager;

import java.util.Objects;

import ble.connection.BleConnectionManager;

public final class BleChildClickListener implements OnItemChildClickListener {
    public final BleDeviceDialog dialog;

    @Override // OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BleDeviceDialog bleDeviceDialog = this.dialog;
        Objects.requireNonNull(bleDeviceDialog);
        // Only the connect control is registered as a child click view, so other ids fall through
        // and do nothing.
        if (view.getId() == R.id.tv_connect) {
            if (!BleManager.getInstance().isBlueEnable()) {
                BleDeviceDialog.BleDialogListener bleDialogListener = bleDeviceDialog.listener;
                // With no listener set, the tap is dropped.
                if (bleDialogListener != null) {
                    bleDialogListener.onOpenBle();
                    return;
                }
                return;
            }
            BleDeviceInfo info = bleDeviceDialog.adapter.getData().get(position);
            // A device already marked connected is disconnected. The string payload asks the
            // adapter for a partial rebind that shows progress.
            if (info.isConnect()) {
                bleDeviceDialog.adapter.notifyItemChanged(position, "show_loading_progress");
                BleConnectionManager.InstanceHolder.instance.disconnectByMac(info.getMac());
            } else if (BleManager.getInstance().getAllConnectedDevice().size() >= 6) {
                ToastUtil.showResToast(R.string.ble_over_limit_tips);
            } else {
                bleDeviceDialog.adapter.notifyItemChanged(position, "show_loading_progress");
                BleConnectionManager.InstanceHolder.instance.connectByMac(info.getMac(), true);
            }
        }
    }

    public BleChildClickListener(BleDeviceDialog bleDeviceDialog) {
        this.dialog = bleDeviceDialog;
    }
}

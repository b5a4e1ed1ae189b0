/*
 * Toggles the BLE connection of one provisioned device row when it is clicked. A connected device
 * is disconnected, and a disconnected one is connected unless the connection cap is reached. In
 * both cases the row is first refreshed with a loading payload, and then the request goes by MAC
 * to the shared BleConnectionManager.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ble.connection.BleConnectionManager;

import com.dorrovo.argracesdk.ble.gatt.BleManager;

/**
 * Holds the adapter and the row's data index from bind time; each click reads that index against
 * the adapter's current data.
 */
public final class ConnectToggleClickListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public ConnectToggleClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProvisionSuccessAdapter adapter = this.adapter;
        int position = this.position;
        ProvisionSuccessAdapter.ItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // The adapter's listener must be this fragment's SuccessItemListener, or the cast
            // throws ClassCastException.
            Akeeta_BleLightListSelectFragment.SuccessItemListener itemListener = (Akeeta_BleLightListSelectFragment.SuccessItemListener) listener;
            BleDeviceModel bleDeviceModel = itemListener.fragment.provisionSuccessAdapter.getData().get(position);
            if (bleDeviceModel.connected) {
                RecyclerView.Adapter recyclerAdapter = itemListener.fragment.provisionSuccessAdapter;
                // The adapter row is one past the data index, so data index 0 refreshes adapter
                // row 1 with the loading payload.
                position++;
                recyclerAdapter.notifyItemChanged(position, "show_loading_progress");
                BleConnectionManager.InstanceHolder.instance.disconnectByMac(bleDeviceModel.device.getMac());
            } else {
                // With six or more devices already connected, no row is refreshed and only a toast
                // is shown.
                if (BleManager.getInstance().getAllConnectedDevice().size() >= 6) {
                    ToastUtil.showResToast(R.string.ble_connect_limit);
                    return;
                }
                RecyclerView.Adapter recyclerAdapter = itemListener.fragment.provisionSuccessAdapter;
                position++;
                recyclerAdapter.notifyItemChanged(position, "show_loading_progress");
                BleConnectionManager.InstanceHolder.instance.connect2(bleDeviceModel.device.getMac());
            }
        }
    }
}

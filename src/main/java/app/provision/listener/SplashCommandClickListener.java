/*
 * Sends a splash command to one provisioned device when its row's button is clicked. The device is
 * looked up by index in the view model's argDeviceInfos. GattControlManager wraps
 * GattCommand.cmdSplash(3) for that device's MAC, and the result is written to the same MAC
 * through the shared BleConnectionManager.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;

import android.view.View;

import ble.connection.BleConnectionManager;

import com.dorrovo.argracesdk.ble.gatt.GattCommand;
import com.dorrovo.argracesdk.ble.gatt.GattControlManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public final class SplashCommandClickListener implements View.OnClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public SplashCommandClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ProvisionSuccessAdapter adapter = this.adapter;
        int position = this.position;
        ProvisionSuccessAdapter.ItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // The item listener must be the fragment's SuccessItemListener; when the adapter has
            // no listener, nothing is sent.
            ArgDeviceInfo argDeviceInfo = ((Akeeta_BleLightListSelectFragment.SuccessItemListener) listener).fragment.viewModel.argDeviceInfos.get(position);
            BleConnectionManager.InstanceHolder.instance.writeData(argDeviceInfo.getMac(), GattControlManager.getInstance().dataWithGattControlCmd(argDeviceInfo.getMac(), GattCommand.cmdSplash(3)));
        }
    }
}

/*
 * Handles a tap on a discovered BLE device by routing to the "/device/progress" screen with the
 * device and Wi-Fi credentials. Mesh mode sends mode 6 along with a display name and room.
 * Otherwise mode 3 is sent, but only when the view model is not in single mode.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class DeviceListItemClick implements OnItemClickListener {
    public final Akeeta_BleDeviceListFragment fragment;

    public DeviceListItemClick(Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment) {
        this.fragment = akeeta_BleDeviceListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Akeeta_BleDeviceListFragment akeeta_BleDeviceListFragment = this.fragment;
        // Position i indexes the adapter's current data list to find the tapped device.
        BleDeviceModel bleDeviceModel = akeeta_BleDeviceListFragment.adapter.getData().get(i);
        Akeeta_BleDeviceViewModel bleDeviceListViewModel = akeeta_BleDeviceListFragment.viewModel;
        // Mesh mode is checked first; when single is set and mesh mode is not, a tap does nothing.
        if (bleDeviceListViewModel.meshMode) {
            // The name falls back to the device alias when deviceName is null or empty, e.g. an
            // empty deviceName with alias "Lamp" sends "Lamp".
            ARouter.getInstance().build("/device/progress").withParcelable("ble_device", bleDeviceModel.device).withString("name", TextUtils.isEmpty(akeeta_BleDeviceListFragment.viewModel.deviceName) ? bleDeviceModel.alias : akeeta_BleDeviceListFragment.viewModel.deviceName).withString("wifiName", akeeta_BleDeviceListFragment.viewModel.wifiName).withString("password", akeeta_BleDeviceListFragment.viewModel.password).withInt("mode", 6).withInt("roomId", akeeta_BleDeviceListFragment.viewModel.roomId).navigation();
        } else if (!bleDeviceListViewModel.single) {
            // This route carries no name or roomId extras.
            ARouter.getInstance().build("/device/progress").withInt("mode", 3).withString("wifiName", akeeta_BleDeviceListFragment.viewModel.wifiName).withString("password", akeeta_BleDeviceListFragment.viewModel.password).withParcelable("ble_device", bleDeviceModel.device).navigation();
        }
    }
}

/*
 * Row click handler for the home device list. A gateway opens the "/device/detail" route with its
 * room and device ids. Every other device opens its own page through the fragment's navigator.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public final class DeviceItemClickListener implements OnItemClickListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		HomeDeviceFragment homeFragment = this.fragment;
		// The position indexes the device adapter's current data list, so it must match the list
		// the click came from.
		ArgDeviceInfo device = homeFragment.deviceAdapter.getData().get(position);
		// to device control page
		if (device.isGateway()) {
			ARouter.getInstance()
					.build("/device/detail")
					.withInt("roomId", device.getRoomId())
					.withString("deviceId", device.getDeviceId())
					.navigation();
		} else {
			homeFragment.navigator.openDevicePage(device);
		}
	}

	public DeviceItemClickListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

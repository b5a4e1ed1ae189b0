package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

/**
 * Hook run before the checkbox changes state. Returning false vetoes the change.
 */
public final class DeviceCheckAllowed implements LogoCheckBox.BeforeCheckListener {
	public final HomeDeviceAdapter adapter;
	public final ArgDeviceInfo device;

	@Override
	public final boolean onBeforeCheck() {
		HomeDeviceAdapter adapter = this.adapter;
		ArgDeviceInfo device = this.device;
		HomeDeviceAdapter.ItemClickChecker callback = adapter.checker;
		// With no callback registered, the change is always allowed. Otherwise the checker decides,
		// given the device's index in the adapter.
		if (callback != null) {
			int index = adapter.getItemPosition(device);
			if (!callback.check(index)) {
				return false;
			}
		}
		return true;
	}

	public DeviceCheckAllowed(HomeDeviceAdapter adapter, ArgDeviceInfo device) {
		this.adapter = adapter;
		this.device = device;
	}
}

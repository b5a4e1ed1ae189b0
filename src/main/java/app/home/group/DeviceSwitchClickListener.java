/*
 * Click handler on a device row's switch box. It forwards the click to the adapter's item-child
 * listener, then redraws the row's device icon.
 */
package app.home.group;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public final class DeviceSwitchClickListener implements View.OnClickListener {
	public final HomeDeviceAdapter adapter;
	public final LogoCheckBox checkBox;
	public final BaseViewHolder holder;
	public final ArgDeviceInfo device;
	public final String state;

	@Override
	public final void onClick(View v) {
		HomeDeviceAdapter adapter = this.adapter;
		LogoCheckBox checkBox = this.checkBox;
		BaseViewHolder holder = this.holder;
		ArgDeviceInfo device = this.device;
		String state = this.state;
		OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
		if (listener != null) {
			// getLayoutPosition is read at click time, so the index stays correct after rows above
			// were added or removed.
			listener.onItemChildClick(adapter, checkBox, holder.getLayoutPosition());
		}
        // This runs after forwarding, so the icon uses whatever on/off state the listener left on
        // this device object. Switches use the switch state and other devices the device state,
        // together with the state string captured at bind time.
        holder.setImageResource(R.id.ivDeviceIcon,
                adapter.getDeviceIcon(device.isSwitch() ? device.isSwitchOn() : device.isDeviceOn(), state));
	}

	public DeviceSwitchClickListener(HomeDeviceAdapter adapter, LogoCheckBox checkBox, BaseViewHolder holder,
			ArgDeviceInfo device, String state) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.holder = holder;
		this.device = device;
		this.state = state;
	}
}

package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

/**
 * Allows a toggle only when the view model reports that the lights can be controlled now.
 */
public final class FragmentDeviceCheck implements LogoCheckBox.BeforeCheckListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final boolean onBeforeCheck() {
		HomeDeviceFragment fragment = this.fragment;
		return fragment.viewModel.canOperate(fragment.hasAdvertisePermission());
	}

	public FragmentDeviceCheck(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

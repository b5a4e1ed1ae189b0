/*
 * Click handler that asks the home fragment's navigator to start adding a device to the fragment's
 * room.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;

import android.view.View;

public final class AddDeviceClickListener implements View.OnClickListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onClick(View v) {
		HomeDeviceFragment homeFragment = this.fragment;
		// The room id is read when the click happens, not when the listener is built.
		homeFragment.navigator.addDeviceInRoom(homeFragment.roomId);
	}

	public AddDeviceClickListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

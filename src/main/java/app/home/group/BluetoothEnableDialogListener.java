/*
 * Dialog result callback that asks the system to turn Bluetooth on, from the fragment's activity,
 * unless the answer is the string "0".
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Objects;

public final class BluetoothEnableDialogListener implements CommonDialog.ResultCallback {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onResult(Object o) {
		HomeDeviceFragment homeFragment = this.fragment;
		String result = (String) o;
		Objects.requireNonNull(homeFragment);
		// TextUtils.equals treats null as unequal to "0", so a null result also leads to the
		// enable request.
		if (!TextUtils.equals(result, "0")) {
			Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
			homeFragment.getActivity().startActivity(intent);
		}
	}

	public BluetoothEnableDialogListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

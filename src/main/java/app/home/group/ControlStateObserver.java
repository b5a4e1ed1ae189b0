/*
 * Observer of a pair of flags that shows a single prompt when the first flag is false and the home
 * fragment is resumed. If the second flag is true it shows an unable-control dialog on the
 * fragment. Otherwise MainActivity shows either its open-Bluetooth dialog or an app-settings
 * dialog.
 */
package app.home.group;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.AppSettingsDialogCallback;
import app.ui.CommonDialogInitListener;

import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;

import java.util.Objects;

public final class ControlStateObserver implements Observer {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		HomeDeviceFragment hdf = this.fragment;
		Pair<Boolean, Boolean> pair = (Pair<Boolean, Boolean>) obj;

		Objects.requireNonNull(hdf);
		Boolean bool = pair.first;
		if (!bool && hdf.isResumed()) {

			Boolean second = pair.second;
			if (second) {
				// Locking the fragment and checking whether the previous dialog is still resumed
				// stops repeated updates from stacking several copies of the dialog.
				synchronized (hdf) {
					if (hdf.getActivity() != null) {
						Fragment dialog = hdf.unableControlDialog;
						if (dialog == null || !dialog.isResumed()) {
							hdf.unableControlDialog = new CommonDialog<>(null, 1, hdf.getActivity(), new BluetoothEnableDialogListener(hdf));
							// The field is assigned and the init listener set before show because
							// UnableControlDialogInit reads fragment.unableControlDialog when it
							// runs.
							hdf.unableControlDialog.initListener = new UnableControlDialogInit(hdf);
							hdf.unableControlDialog.show(hdf.getActivity().getSupportFragmentManager(),"unable_control");
						}
					}
				}
			} else {
				if (hdf.getActivity() instanceof MainActivity) {
					// 检查是否支持蓝牙并且蓝牙已开启
					if (!BeaconAdvertisingManager.getInstance().isBluetoothEnable()) {
						((MainActivity) hdf.getActivity()).showOpenBleDialog();
						// Only when Bluetooth is already on does control reach the settings dialog
						// below.
						return;
					}
					MainActivity activity = ((MainActivity) hdf.getActivity());
					synchronized (activity) {
						Fragment dialog = activity.locationDialog;
						if (dialog == null || !dialog.isResumed()) {
							activity.locationDialog = new CommonDialog<>(null, null, 1, activity, new AppSettingsDialogCallback(activity));
							activity.locationDialog.initListener = new CommonDialogInitListener(activity);
							activity.locationDialog.show(activity.getSupportFragmentManager(),"open_ble");
						}
					}
				}
			}
		}
	}

	public ControlStateObserver(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

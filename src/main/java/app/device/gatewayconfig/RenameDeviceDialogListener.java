/*
 * Handles the name entered in a rename dialog for the device at a fixed list position. It looks up
 * that device's info in the selection fragment's view model and builds an edit request from the
 * new name and the device's existing fields. It then sends the request to the user-service API on
 * the io scheduler. The response goes to a RequestCallback that wraps a DeviceNameUpdateCallback
 * built from the view model, the device info and the new name.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;

import app.device.repository.DeviceApiRepository;
import app.device.repository.RequestCallback;
import app.gateway.ble.device.DeviceNameUpdateCallback;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

public final class RenameDeviceDialogListener implements CommonDialog.ResultCallback {
	public final Akeeta_BleLightListSelectFragment fragment;
	/**
	 * Index into the view model's argDeviceInfos, fixed when the dialog is created.
	 */
	public final int position;
	@Override
	public final void onResult(Object obj) {
		Akeeta_BleLightListSelectFragment selectFragment = fragment;
		int index = position;
		String name = (String)obj;
		ArgDeviceInfo deviceInfo = selectFragment.viewModel.argDeviceInfos.get(index);
		Akeeta_BleDeviceViewModel viewModel = selectFragment.viewModel;
		String houseId = viewModel.configManager.getCurrentHouseId();
		DeviceApiRepository repository = DeviceApiRepository.getInstance();
		DeviceNameUpdateCallback updateCallback = new DeviceNameUpdateCallback(viewModel, deviceInfo, name);
		Objects.requireNonNull(repository);
		ArgHTTPClient client = ArgHTTPClient.userServiceClient();
		HashMap<String, Object> hashmap = new HashMap<>();
		hashmap.put("groupAddr", deviceInfo.getGroupAddr());
		hashmap.put("houseId", houseId);
		// property is sent only when it is non-empty; otherwise the key is left out of the request
		// map.
		if (!TextUtils.isEmpty(deviceInfo.getProperty()))
			hashmap.put("property", deviceInfo.getProperty());
		hashmap.put("name", name);
		hashmap.put("id", deviceInfo.getId());
		hashmap.put("type", deviceInfo.getType());
		hashmap.put("roomId", deviceInfo.getRoomId());
		client.sServerInstance
				.modifyDeviceInfo("/api/device/equipment/edit", hashmap)
				.subscribeOn(Schedulers.io())
				.subscribe(new RequestCallback(repository, updateCallback));
	}
	public RenameDeviceDialogListener(Akeeta_BleLightListSelectFragment selectFragment, int i) {
		super();
		fragment = selectFragment;
		position = i;
	}
}

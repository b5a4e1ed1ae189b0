/*
 * Handles taps on a device row's light switch box and fan switch box in the home list. Each tap
 * first sends the on/off command for the tapped device. It then mirrors the new state into the
 * shared AppState: it finds the fragment's room, updates the matching device, saves it, refreshes,
 * and also saves the room when the room-level state changed. A GATT-driven light strip gets a
 * connection write to its MAC, and every other command is packed and broadcast under
 * UserSession.COMPANY_ID.
 */
package app.home.group;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.ble.model.ArgCommand;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceViewModel;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrovo.argracesdk.ble.gatt.GattCommand;
import com.dorrovo.argracesdk.ble.gatt.GattControlManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import app.core.base.family.AppState;

import app.util.UserSession;

import ble.connection.BleConnectionManager;

import app.core.base.ble.BleWriter;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class DeviceSwitchChildClickListener implements OnItemChildClickListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		HomeDeviceFragment homeFragment = this.fragment;
		Objects.requireNonNull(homeFragment);
		if (view.getId() == R.id.cboxDevice) {
			LogoCheckBox switchBox = (LogoCheckBox) view;
			ArgDeviceInfo device = homeFragment.deviceAdapter.getData().get(position);
			HomeDeviceViewModel viewModel = homeFragment.viewModel;
			// The box's checked state at dispatch time is the target: checked gives 1, unchecked
			// gives 0.
			int targetOnOff = switchBox.isChecked() ? 1 : 0;
			// Fails fast on a missing view model before any command is sent.
			Objects.requireNonNull(viewModel);
			if (device.isBleLightStrip()) {
				GattCommand command = GattCommand.cmdSwitch(targetOnOff);
				GattControlManager controlManager = GattControlManager.getInstance();
				byte[] data = controlManager.dataWithGattControlCmd(device.getMac(), command);
				BleConnectionManager.InstanceHolder.instance.writeData(device.getMac(), data);
			} else {
				// handle temperature and luminance
				int temperature = 0;
				int luminance = 0;
				// Any failure while parsing, such as a malformed or missing property or no
				// deviceState, is caught below and leaves temperature and luminance at their
				// values so far, 0 by default.
				try {
					// The default values come from currentState.deviceState; in work mode 2 the
					// sceneState values replace them when that object exists.
					JSONObject currentState = new JSONObject(device.getProperty()).getJSONObject("currentState");
					JSONObject state = currentState.optJSONObject("deviceState");
					temperature = state.optInt("ColorTemperature");
					luminance = state.optInt("Luminance");
					int workMode = state.optInt("WorkMode");
					if (workMode == 2) {
						state = currentState.optJSONObject("sceneState");
						if (state != null) {
							temperature = state.optInt("sceneColorTemperature");
							luminance = state.optInt("sceneLuminance");
						}
					}
				} catch (Exception e) {
					// no bright info
				}

				// deviceKind是用于标记设备类别
				int deviceKind = 13;
				// 根据设备类别来决定控制命令中的channel
				if (device.isSwitch()) {
					deviceKind = 1;
				} else if (device.isLightBulb()) {
					deviceKind = 5;
				} else if (device.isFanLight()) {
					deviceKind = 8;
				} else if (device.isLightStrip()) {
					deviceKind = 9;
				} else if (device.isMagneticLightStrip() || device.isCWMagneticLightStrip()) {
					deviceKind = 10;
				} else if (device.isCeilingLightStrip() || device.isCWCeilingLightStrip()) {
					deviceKind = 11;
				} else if (device.isBathroomCeilingHeater()) {
					deviceKind = 12;
				} else if (!device.isFloorStandingFans()) {
					// This branch is reached only when no check above matched: a floor-standing
					// fan keeps the initial 13 and any other unmatched device gets 0. The first
					// matching check wins, so a device that reports both isSwitch and isLightBulb
					// gets 1.
					deviceKind = 0;
				}

				// The command carries the group address, device id, target state and the light
				// values read above, and packCommand then wraps it with the device kind before
				// broadcast.
				byte[] command = ArgCommand.cmdSwitchWithGroupId(device.getGroupAddr(), device.getId(), targetOnOff, temperature, luminance).makeUpCmdDataWithDeviceId();
				command = UserSession.getInstance().packCommand(command, deviceKind);
				BleWriter.Holder.INSTANCE.broadcast(UserSession.COMPANY_ID, command);
			}
			// The local update below runs whether or not the command reached the device, and it is
			// skipped entirely when the room list is null.
			HomeDeviceViewModel viewModel2 = homeFragment.viewModel;
			int currentRoomId = homeFragment.roomId;
			long deviceId = device.getId();
			boolean isOn = switchBox.isChecked();
			AppState appState = viewModel2.appState;
			List<ArgRoomInfo> roomList = appState.roomList;
			// find current room in room list
			if (roomList != null) {
				for (ArgRoomInfo roomInfo : roomList) {
					// Rooms are matched by the fragment's roomId, not by the device's own room.
					if (roomInfo.getRoomId() == currentRoomId) {
						List<ArgDeviceInfo> deviceInfoList = roomInfo.getUserDeviceVoList();
						boolean isSwitchChanged = false;
						// find current device in room info
						if (deviceInfoList != null) {
							for (int i = 0; i < deviceInfoList.size(); i++) {
								ArgDeviceInfo deviceInfo = deviceInfoList.get(i);
								if (deviceId == deviceInfo.getId()) {
									// The device is updated, saved under the current house and
									// AppState is refreshed before the loop stops at the first id
									// match; the room itself is saved only when
									// updateRoomStateAfterDeviceControl reports a change.
									deviceInfo.updateSwitchOnOffStateNew(isOn);
									isSwitchChanged = roomInfo.updateRoomStateAfterDeviceControl(deviceInfo, isOn, 1);
									appState.dataStore.saveDevice(appState.getCurrentHouseId(), deviceInfo);
									appState.refresh();
									break;
								}
							}
						}
						if (isSwitchChanged) {
							appState.dataStore.saveRoom(appState.getCurrentHouseId(), UserSession.getInstance().userId, roomInfo);
						}
					}
				}
			}
		} else if (view.getId() == R.id.cboxFan) {
			LogoCheckBox switchBox = (LogoCheckBox) view;
			ArgDeviceInfo device = homeFragment.deviceAdapter.getData().get(position);
			HomeDeviceViewModel viewModel = homeFragment.viewModel;
			int targetOnOff = switchBox.isChecked() ? 1 : 0;
			Objects.requireNonNull(viewModel);
			byte[] commandData = ArgCommand.cmdFanSwitchWithGroupIdSingle(device.getGroupAddr(), device.getId(), targetOnOff).makeUpCmdDataWithDeviceId();
			// The packing kind is 13 for a floor-standing fan and 8 for any other device tapped
			// here.
			int deviceType = 13;
			if (!device.isFloorStandingFans()) {
				deviceType = 8;
			}
			commandData = UserSession.getInstance().packCommand(commandData, deviceType);
			BleWriter.Holder.INSTANCE.broadcast(UserSession.COMPANY_ID, commandData);
			HomeDeviceViewModel viewModel2 = homeFragment.viewModel;
			int currentRoomId = homeFragment.roomId;
			long deviceId = device.getId();
			boolean isOn = switchBox.isChecked();
			AppState appState = viewModel2.appState;
			List<ArgRoomInfo> roomList = appState.roomList;
			// find current room in room list
			if (roomList != null) {
				for (ArgRoomInfo roomInfo : roomList) {
					if (roomInfo.getRoomId() == currentRoomId) {
						List<ArgDeviceInfo> deviceInfoList = roomInfo.getUserDeviceVoList();
						boolean isSwitchChanged = false;
						// find current device in room info
						if (deviceInfoList != null) {
							for (int i = 0; i < deviceInfoList.size(); i++) {
								ArgDeviceInfo deviceInfo = deviceInfoList.get(i);
								if (deviceId == deviceInfo.getId()) {
									// Same bookkeeping as the light branch, but it goes through
									// the fan on/off state and passes a different mode argument to
									// the room update.
									deviceInfo.updateFanOnOffState(isOn);
									isSwitchChanged = roomInfo.updateRoomStateAfterDeviceControl(deviceInfo, isOn, 2);
									appState.dataStore.saveDevice(appState.getCurrentHouseId(), deviceInfo);
									appState.refresh();
									break;
								}
							}
						}
						if (isSwitchChanged) {
							appState.dataStore.saveRoom(appState.getCurrentHouseId(), UserSession.getInstance().userId, roomInfo);
						}
					}
				}
			}
		}
	}

	public DeviceSwitchChildClickListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

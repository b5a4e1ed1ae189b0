/*
 * Handles taps on a room row's light switch and fan switch in the home group list. Each tap queues
 * the group command for the room on the io scheduler and keeps the subscription in the view model.
 * It then writes the new state into the shared AppState right away, without waiting for the
 * command: the room, each of its devices, the data store, then a refresh.
 */
package app.home.group;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceViewModel;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import app.core.base.family.AppState;

import app.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public final class RoomChildClickListener implements OnItemChildClickListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		HomeDeviceFragment homeFragment = this.fragment;
		Objects.requireNonNull(homeFragment);
		if (view.getId() == R.id.cb_switch) {
			LogoCheckBox checkBox = (LogoCheckBox) view;
			ArgRoomInfo room = homeFragment.groupAdapter.getData().get(position);
			HomeDeviceViewModel viewModel = homeFragment.viewModel;
			boolean onOff = checkBox.isChecked();
			Objects.requireNonNull(viewModel);
			// A null room throws here, before anything is subscribed.
			Objects.requireNonNull(room, "The item is null");
			// Observable.just hands the room to the consumer off the main thread; subscribe
			// returns at once, so the local update below may run before the command is sent.
			Disposable disposable = Observable.just(room)
					.subscribeOn(Schedulers.io())
					.subscribe(new GroupSwitchConsumer(viewModel, room, onOff));
			viewModel.disposable.add(disposable);
			HomeDeviceViewModel viewModel2 = homeFragment.viewModel;
			int roomId = room.getRoomId();
			boolean isOn = checkBox.isChecked();
			AppState appState = viewModel2.appState;
			List<ArgRoomInfo> roomList = appState.roomList;
			if (roomList != null) {
				for (ArgRoomInfo roomInfo : roomList) {
					if (roomInfo.getRoomId() == roomId) {
						roomInfo.updateOnOffState(isOn);
						appState.dataStore.saveRoom(appState.getCurrentHouseId(), UserSession.getInstance().userId, roomInfo);
						if (roomInfo.getUserDeviceVoList() != null) {
							for (ArgDeviceInfo deviceInfo : roomInfo.getUserDeviceVoList()) {
								// Types in SWITCH_SWITCH_TYPE_ARRAY are checked first and get the
								// switch-specific update, and other types in SWITCH_TYPE_ARRAY get
								// the general one. Any other device is left unchanged but is still
								// saved.
								if (ArgDeviceInfo.SWITCH_SWITCH_TYPE_ARRAY.contains(deviceInfo.getDeviceType())) {
									deviceInfo.updateSwitchOnOffState(isOn);
								} else if (ArgDeviceInfo.SWITCH_TYPE_ARRAY.contains(deviceInfo.getDeviceType())) {
									deviceInfo.updateOnOffState(isOn);
								}
								appState.dataStore.saveDevice(appState.getCurrentHouseId(), deviceInfo);
							}
						}
						// One refresh per matched room, after all its devices are saved.
						appState.refresh();
					}
				}
			}
		} else if (view.getId() == R.id.cb_fan_switch) {
			LogoCheckBox checkBox = (LogoCheckBox) view;
			ArgRoomInfo room = homeFragment.groupAdapter.getData().get(position);
			HomeDeviceViewModel viewModel = homeFragment.viewModel;
			boolean onOff = checkBox.isChecked();
			Objects.requireNonNull(viewModel);
			Objects.requireNonNull(room, "The item is null");
			// Unlike GroupSwitchConsumer, GroupFanSwitchConsumer is not given the view model.
			Disposable disposable = Observable.just(room)
					.subscribeOn(Schedulers.io())
					.subscribe(new GroupFanSwitchConsumer(room, onOff));
			viewModel.disposable.add(disposable);
			HomeDeviceViewModel viewModel2 = homeFragment.viewModel;
			int roomId = room.getRoomId();
			boolean isOn = checkBox.isChecked();
			AppState appState = viewModel2.appState;
			List<ArgRoomInfo> roomList = appState.roomList;
			if (roomList != null) {
				for (ArgRoomInfo roomInfo : roomList) {
					if (roomInfo.getRoomId() == roomId) {
						// Unlike the light branch, every device in the room gets its fan state
						// set, with no type check.
						roomInfo.updateFanOnOffState(isOn);
						appState.dataStore.saveRoom(appState.getCurrentHouseId(), UserSession.getInstance().userId, roomInfo);
						if (roomInfo.getUserDeviceVoList() != null) {
							for (ArgDeviceInfo deviceInfo : roomInfo.getUserDeviceVoList()) {
								deviceInfo.updateFanOnOffState(isOn);
								appState.dataStore.saveDevice(appState.getCurrentHouseId(), deviceInfo);
							}
						}
						appState.refresh();
					}
				}
			}
		}
	}

	public RoomChildClickListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

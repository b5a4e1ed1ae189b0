/*
 * Shows the devices of one room, or every controllable room grouped, inside a two-column grid.
 * initData reads the room id, sets up the React Native manager and registers with EventBus.
 * initView then picks the adapter: roomId -2 builds a HomeGroupControlAdapter, and any other value
 * builds a HomeDeviceAdapter for that room. Every later step checks which of the two adapters is
 * non-null to decide its mode. onResume reloads the list from the view model and toggles the BLE
 * indicator on MainActivity. EventBus handlers on the main thread refresh the list when device
 * lists, online states or switch states change.
 */
package ai.solvovex.remotecontrol.main.ui.home.tabs;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.databinding.FragmentHomeDeviceBinding;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.DeviceListUpdateEvent;
import ai.solvovex.remotecontrol.event.DeviceOnlineStateUpdateEvent;
import ai.solvovex.remotecontrol.event.RoomSwitchUIUpdateEvent;
import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.utils.ToastUtil;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.Manifest;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.group.AddDeviceClickListener;
import app.home.group.DeviceItemClickListener;
import app.home.group.DeviceSwitchChildClickListener;
import app.home.group.FragmentDeviceCheck;
import app.home.group.ControlStateObserver;
import app.home.group.RoomChildClickListener;
import app.home.group.RoomItemClickListener;

import app.core.base.family.AppState;
import app.remote.control.data.RoomDeviceSyncSource;
import app.util.UserSession;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeDeviceFragment extends BoneMvvmFragment<HomeDeviceViewModel, FragmentHomeDeviceBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * At most one of deviceAdapter and groupAdapter is set, depending on roomId in initView; both
     * stay null until initView runs.
     */
    public HomeDeviceAdapter deviceAdapter;
    public HomeGroupControlAdapter groupAdapter;
    /**
     * The id of the shown room, or -2 for the grouped view of all controllable rooms.
     */
    public int roomId;
    public ReactNativeManager reactNativeManager;
    /** What the tile, room and add listeners open React pages through: the manager above. */
    public ReactNativeManager navigator;
    public CommonDialog unableControlDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the same "ROOM_ID" key that HomeTabContentAdapter writes. Bundle.getInt yields 0
        // when the key is absent.
        roomId = savedInstanceState.getInt("ROOM_ID");
        reactNativeManager = ReactNativeManager.with(this, MainApplication.instance);
        // Registers this fragment as the manager's download-progress listener.
        reactNativeManager.registerDownloadProgressListener(this);
        navigator = reactNativeManager;
        // Pairs with the unregister in onDestroy. EventBus rejects a second registration of the
        // same subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView() {
        // Inflated without a parent and set as the empty view of whichever adapter initView
        // creates. Its add button starts adding a device.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_empty, null);
        emptyView.findViewById(R.id.btnAdd).setOnClickListener(new AddDeviceClickListener(this));

        binding.rvHomeDevice.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvHomeDevice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Even positions form the left column and get a 5dp right gap; odd positions get a
                // 5dp left gap, giving 10dp between columns. For example, position 3 is odd, so it
                // is the right column with left = 5dp. Every tile also gets a 10dp bottom gap.
                if (itemPosition % 2 == 0) {
                    outRect.right = dp2px(5);
                } else {
                    outRect.left = dp2px(5);
                }
                outRect.bottom = dp2px(10);
            }
        });
        // roomId 为 -2 时按房间分组显示
        if (roomId == -2) {
            groupAdapter = new HomeGroupControlAdapter(R.layout.item_home_group);
            groupAdapter.beforeCheckListener = new FragmentDeviceCheck(this);
            groupAdapter.setOnItemClickListener(new RoomItemClickListener(this));
            groupAdapter.setOnItemChildClickListener(new RoomChildClickListener(this));
            groupAdapter.setEmptyView(emptyView);
            binding.rvHomeDevice.setAdapter(groupAdapter);
            // Only rooms that have devices and are not gateway-only appear in the grouped view.
            List<ArgRoomInfo> rooms = viewModel.getControllableRooms();
            groupAdapter.setList(rooms);
        } else {
            deviceAdapter = new HomeDeviceAdapter(R.layout.item_home_device);
            // canOperate also posts the control state that ControlStateObserver below reacts to,
            // so every check can update the UI even when it passes. A BLE light strip also needs a
            // live BLE connection to its MAC; every other device is allowed once canOperate
            // passes.
            deviceAdapter.checker = new HomeDeviceAdapter.ItemClickChecker() {
                public boolean check(int position) {
                    if(!viewModel.canOperate(hasAdvertisePermission())){
                        return false;
                    }
                    ArgDeviceInfo deviceInfo = deviceAdapter.getData().get(position);
                    if (deviceInfo.isBleLightStrip()) {
                        boolean isConnected = BleManager.getInstance().isConnected(deviceInfo.getMac());
                        if (!isConnected) {
                            ToastUtil.showResToast(R.string.ble_strip_not_connected);
                        }
                        return isConnected;
                    } else {
                        return true;
                    }
                }
            };
            deviceAdapter.setOnItemClickListener(new DeviceItemClickListener(this));

            deviceAdapter.setOnItemChildClickListener(new DeviceSwitchChildClickListener(this));
            deviceAdapter.setEmptyView(emptyView);
            binding.rvHomeDevice.setAdapter(deviceAdapter);
            // getDevicesInRoom returns an empty list when no room matches roomId, so the empty
            // view shows instead of failing.
            List<ArgDeviceInfo> devices = viewModel.getDevicesInRoom(roomId);
            deviceAdapter.setList(devices);
        }
        // Receives the (operable, gateway present) pairs that canOperate posts.
        viewModel.stateLiveData.observe(this, new ControlStateObserver(this));
    }

    /**
     * BLUETOOTH_ADVERTISE is a runtime permission only from Android 12 (API 31, S); below that it
     * is treated as granted.
     */
    public final boolean hasAdvertisePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_ADVERTISE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // progressDialog is inherited. Dismissing it while state loss is allowed means this cannot
        // fail after the state is saved, and clearing the field prevents a second dismiss.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Grouped view: the BLE indicator shows when any BLE device is connected. Single-room
        // view: it shows only when this room holds a BLE light strip.
        if (groupAdapter != null) {
            boolean hasBleDevice = !((ArrayList<?>) AppState.getInstance().getConnectedBleDevices()).isEmpty();
            ((MainActivity) getActivity()).binding.ivBleConnect.setVisibility(hasBleDevice ? View.VISIBLE : View.GONE);

            List<ArgRoomInfo> rooms = viewModel.getControllableRooms();
            groupAdapter.setNewInstance(rooms);
        } else if (deviceAdapter != null) {
            boolean hasBleLightStrip = false;
            List<ArgRoomInfo> allRooms = viewModel.appState.roomList;
            if (allRooms != null) {
                // The break only leaves the device loop, so the room scan continues to the end of
                // the list.
                for (ArgRoomInfo room : allRooms) {
                    if (room.getRoomId() == roomId) {
                        List<ArgDeviceInfo> allDevices = room.getUserDeviceVoList();
                        if (allDevices != null) {
                            for (ArgDeviceInfo device : allDevices) {
                                if (device.isBleLightStrip()) {
                                    hasBleLightStrip = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            ((MainActivity) getActivity()).binding.ivBleConnect.setVisibility(hasBleLightStrip ? View.VISIBLE : View.GONE);

            List<ArgDeviceInfo> devices = viewModel.getDevicesInRoom(roomId);

            // Replaces the adapter's data with a fresh read from AppState, picking up changes made
            // while the fragment was paused.
            deviceAdapter.setNewInstance(devices);
        }
    }

    /**
     * Room switch updates only matter in the grouped view, so a single-room page ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSwitchStateUpdateEvent(RoomSwitchUIUpdateEvent event) {
        if (groupAdapter != null) {
            List<ArgRoomInfo> rooms = viewModel.getControllableRooms();
            groupAdapter.setList(rooms);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListUpdateEvent(DeviceListUpdateEvent event) {
        if (groupAdapter != null) {
            List<ArgRoomInfo> rooms = viewModel.getControllableRooms();
            groupAdapter.setList(rooms);
        } else if (deviceAdapter != null) {
            // After the local refresh, the single-room view starts a RoomDeviceSyncSource for this
            // room on the io scheduler. Nothing here observes its result.
            List<ArgDeviceInfo> devices = viewModel.getDevicesInRoom(roomId);
            deviceAdapter.setList(devices);
            AppState appState = viewModel.appState;
            RoomDeviceSyncSource source = new RoomDeviceSyncSource(appState, roomId);
            Observable.create(source).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceOnlineStateUpdateEvent(DeviceOnlineStateUpdateEvent event) {
        LogUtils.d("onDeviceStatusChange", event.getRoomId(), event.getDeviceId());
        // Events for other rooms are dropped. In the grouped view roomId is -2, so only events
        // carrying -2 get past this check.
        if (event.getRoomId() != roomId) {
            return;
        }
        if (deviceAdapter != null) {
            int position = event.getPosition();
            // A non-negative position refreshes one tile; otherwise the whole list is rebound.
            if (position >= 0) {
                deviceAdapter.notifyItemChanged(position);
            } else {
                deviceAdapter.notifyDataSetChanged();
            }
        } else if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceInfoUpdateEvent(DeviceInfoUpdateEvent event) {
        if (event.getRoomId() != roomId) {
            return;
        }
        // Only "switch" actions, in any letter case, are applied; all other actions are ignored.
        if ("switch".equalsIgnoreCase(event.getAction())) {
            long deviceId = event.getDeviceId();
            String property = event.getProperty();
            AppState appState = viewModel.appState;
            List<ArgRoomInfo> allRooms = appState.roomList;
            int position = -1;
            if (allRooms != null) {
                for (ArgRoomInfo room : allRooms) {
                    if (room.getRoomId() == roomId) {
                        List<ArgDeviceInfo> devices = room.getUserDeviceVoList();
                        if (devices != null) {
                            for (int i = 0; i < devices.size(); i++) {
                                ArgDeviceInfo device = devices.get(i);
                                // The matched device gets the new property and is saved. The
                                // room's group state for that device type is updated and saved.
                                // Then AppState is refreshed. The device's index in the room's
                                // list is kept as the adapter position, since the adapter was
                                // filled from that same list.
                                if (deviceId == device.getId()) {
                                    device.setProperty(property);
                                    appState.dataStore.saveDevice(appState.getCurrentHouseId(), device);
                                    room.updateNativeGroupStateByType(device.getType(), property);
                                    appState.dataStore.saveRoom(appState.getCurrentHouseId(), UserSession.getInstance().userId, room);
                                    appState.refresh();
                                    position = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // If the device was not found in the single-room view, nothing is refreshed. The
            // grouped view always rebinds fully.
            if (deviceAdapter != null && position >= 0) {
                deviceAdapter.notifyItemChanged(position);
            } else if (groupAdapter != null) {
                groupAdapter.notifyDataSetChanged();
            }
        }
    }
}

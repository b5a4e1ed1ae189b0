/*
 * Builds and drives the home screen. onCreate attaches a device listener to the session's device
 * manager, then sets up the layout, view model, tab pager and drawer entries. It starts loading
 * rooms, user info, remote-control data and an update check, and the results come back through
 * LiveData observers. EventBus events for devices, rooms and users trigger reloads, edit the
 * shared AppState room list in place, or rebind the header. onActivityResult applies a family
 * chosen on another screen, onPause saves the visible room per house and user, and onDestroy
 * undoes the EventBus registration and tears down the BLE manager.
 */
package ai.solvovex.remotecontrol;

import ai.solvovex.remotecontrol.base.BoneActivity;
import ai.solvovex.remotecontrol.databinding.ActivityMainBinding;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.RoomInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.RoomSwitchUIUpdateEvent;
import ai.solvovex.remotecontrol.event.UserInfoUpdateEvent;
import ai.solvovex.remotecontrol.main.MainViewModel;
import ai.solvovex.remotecontrol.main.ui.home.HomeTabContentAdapter;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.react.ReactNativePreLoader;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.AboutClickListener;
import app.ui.ActionClickListener;
import app.ui.AddDeviceClickListener;
import app.ui.BluetoothEnableDialogCallback;
import app.ui.ChildrenPrivacyClickListener;
import app.ui.DefaultClickListener;
import app.ui.DeviceListClickListener;
import app.ui.DownloadProgressObserver;
import app.ui.DrawerToggleClickListener;
import app.ui.HomeRefreshListener;
import app.ui.HouseInfoObserver;
import app.ui.InviteMemberClickListener;
import app.ui.LoggedInUserObserver;
import app.ui.NearbyPermissionConsumer;
import app.ui.RefreshStopObserver;
import app.ui.RemoteControlInfoObserver;
import app.ui.ResponseObserver;
import app.ui.RoomListObserver;
import app.ui.RoomManageClickListener;
import app.ui.SettingsClickListener;
import app.ui.SwitchFamilyClickListener;
import app.ui.TabStyleListener;
import app.ui.TabTitleConfigurator;
import app.ui.UserCenterClickListener;
import app.ui.util.AppDataUtils;
import app.device.DeviceListenerHolder;
import app.device.DeviceListenerImpl;
import app.remote.control.house.DeviceCacheObserver;
import app.core.base.family.AppState;
import app.remote.control.main.HouseListCallback;
import app.remote.control.main.UserInfoConsumer;
import app.remote.control.main.update.UpdateCheckOnSubscribe;
import app.remote.control.main.update.UpdateDataSource;
import app.remote.control.main.update.UpdateErrorMapper;
import app.prefs.PreferenceHelper;
import app.util.UserSession;
import app.ui.dialog.BleDeviceDialog;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobile.auth.R;
import com.tencent.mmkv.MMKV;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONObject;

public class MainActivity extends BoneActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityMainBinding binding;
    public HomeTabContentAdapter homeAdapter;
    public MainViewModel viewModel;
    public int currentTab = 0;
    public ReactNativeManager reactNativeManager;

    /**
     * Kept so showOpenBleDialog can see whether an earlier dialog is still resumed before building
     * another.
     */
    public CommonDialog bleDialog;
    public CommonDialog locationDialog;

    public BleDeviceDialog downloadProgress;
    /**
     * Created lazily in onCreate, only on Android 12 and later, and then reused for the
     * nearby-device permission request.
     */
    public RxPermissions permissionRequester;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    public final void bindUserInfo(ArgUser user) {
        if (user != null) {
            Glide.with(binding.ivAvatar).load(user.getIcon()).placeholder(R.drawable.image_avatar).into(binding.ivAvatar);
            if (TextUtils.isEmpty(user.getNickName())) {
                binding.tvUserName.setText(R.string.unknown);
            } else {
                binding.tvUserName.setText(user.getNickName());
            }
            if (!TextUtils.isEmpty(user.getPhone())) {
                binding.tvPhoneNumber.setText(user.getPhone());
            } else {
                binding.tvPhoneNumber.setText(user.getEmail());
            }
        }
    }

    /**
     * Synchronized so concurrent callers check and assign bleDialog one at a time. Nothing is
     * shown when Bluetooth is already enabled.
     */
    public synchronized void showOpenBleDialog() {
        if (BeaconAdvertisingManager.getInstance().isBluetoothEnable()) {
            return;
        }
        // A call made while the previous dialog is still resumed returns here, so dialogs do not
        // stack.
        if (this.bleDialog != null && this.bleDialog.isResumed()) {
            return;
        }

        this.bleDialog = new CommonDialog<>(null, null, 1, this, new BluetoothEnableDialogCallback(this));
        // The texts are applied through initListener, which is set before show so it is in place
        // when the dialog initialises. setCancelable(false) stops back-press and outside taps from
        // dismissing it, so the user must press a button.
        this.bleDialog.initListener = () -> {
            bleDialog.setTitleText(R.string.open_bluetooth);
            bleDialog.setTipText(MainApplication.instance.getString(R.string.open_bluetooth_desc));
            bleDialog.setCancelText(R.string.cancel);
            bleDialog.setConfirmText(R.string.confirm);
            bleDialog.setConfirmTextColor(MainApplication.instance.getResources().getColor(R.color.colorPrimary));

            bleDialog.forceCancelCallback = true;
            bleDialog.setCancelable(false);
        };
        this.bleDialog.show(getSupportFragmentManager(), "open_ble");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled, and familyID and familyName come from
        // the result's extras. Any other result goes no further than super.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            String familyID = data.getStringExtra("familyID");
            String familyName = data.getStringExtra("familyName");
            // The name is shown at once, even if no house with that id is found below.
            if (familyName != null) {
                binding.tvFamilyName.setText(familyName);
            }
            // 切换到选中的家庭
            AppState houseManager = viewModel.houseRepository;
            ArgHouseInfo selectedHouse = null;
            List<ArgHouseInfo> houses = houseManager.houses;
            // A linear scan stops at the first house whose id equals familyID, and
            // TextUtils.equals also matches two nulls. On a match, the current house, its id and
            // its master flag are committed to homeConfig, so the choice survives a restart.
            if (houses != null && !houses.isEmpty()) {
                for (ArgHouseInfo info : houseManager.houses) {
                    if (TextUtils.equals(familyID, info.getHouseId())) {
                        houseManager.currentHouse = info;
                        PreferenceHelper preference = houseManager.homeConfig;
                        preference.editor.putString("CURRENT_HOUSE_ID", familyID);
                        preference.editor.commit();
                        PreferenceHelper masterPreference = houseManager.homeConfig;
                        boolean master = info.isMaster();
                        masterPreference.editor.putBoolean("CURRENT_IS_MASTER", master);
                        masterPreference.editor.commit();
                        selectedHouse = info;
                        break;
                    }
                }
            }
            // When no house matched, nothing else changes. Otherwise every BLE connection is
            // dropped before the switch, the new house is posted, its rooms are loaded, and the
            // house list is fetched again.
            if (selectedHouse != null) {
                BleManager.getInstance().disconnectAllDevice();
                viewModel.houseInfo.postValue(selectedHouse);
                viewModel.loadRoomList(familyID);
                viewModel.houseRepository.getHouseList().subscribe(new HouseListCallback(viewModel));
            }
        }
    }

    /**
     * Order matters here: the binding and view model must exist before the observers and loaders
     * that use them. Each observer is registered before its data is requested, and EventBus is
     * registered before any event can arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The holder is a process-wide singleton. Because deviceListener stays assigned after the
        // first pass, later onCreate calls skip the registration. An exception from the device
        // manager is printed and otherwise ignored.
        if (DeviceListenerHolder.instance == null) {
            DeviceListenerHolder.instance = new DeviceListenerHolder();
        }
        DeviceListenerHolder listenerHolder = DeviceListenerHolder.instance;
        MainApplication application = MainApplication.instance;
        if (listenerHolder.deviceListener == null && application != null) {
            listenerHolder.deviceListener = new DeviceListenerImpl(listenerHolder);
            try {
                ArgSessionManager.sharedInstance().getArgDeviceManager().addDeviceListener(listenerHolder.deviceListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // setLifecycleOwner lets LiveData used in layout expressions update the views while this
        // activity is active.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // 沉浸式状态栏适配
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is looked up by resource name and defaults to 0 when absent. That
        // height becomes the top padding, so content sits below the transparent status bar that
        // the fullscreen layout flag draws under.
        int offset = 0;
        if (statusBarId > 0) {
            offset = getResources().getDimensionPixelSize(statusBarId);
        }
        binding.clContent.setPadding(0, offset, 0, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setStatusBarFontIconDark(true);

        // Paired with unregister in onDestroy, so this activity is not left registered after it is
        // destroyed.
        EventBus.getDefault().register(this);

        reactNativeManager = ReactNativeManager.with(this, MainApplication.instance);
        reactNativeManager.registerDownloadProgressListener(this);

        // 设置点击侧滑菜单
        binding.ivMore.setOnClickListener(new DrawerToggleClickListener(this));

        // 设置tab适配器和指示器
        homeAdapter = new HomeTabContentAdapter(this);
        // ViewPager2 keeps up to five pages on each side of the current one alive, so nearby room
        // pages are not recreated when tabs change.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(homeAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabTitleConfigurator(this)).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabStyleListener(this));

        // 读取当前家庭ID
        SharedPreferences sp = MainApplication.instance.getSharedPreferences("HOME_CONFIG", MODE_PRIVATE);
        sp.edit().apply();
        // Any exception while reading the id, such as the key being stored with another type, is
        // treated as no current house, and loadRoomList then receives null.
        String currentHouseId = null;
        try {
            currentHouseId = sp.getString("CURRENT_HOUSE_ID", null);
        } catch (Exception e) {
            // 读取失败时按无当前家庭处理
        }
        viewModel.loadRoomList(currentHouseId);

        // The stream is subscribed with no-op complete and subscribe handlers. With
        // Functions.ON_ERROR_MISSING, an error reaches RxJavaPlugins as an
        // OnErrorNotImplementedException instead of UserInfoConsumer.
        Observable userInfo = viewModel.accountRepository.getUserInfo();
        UserInfoConsumer userInfoConsumer = new UserInfoConsumer(viewModel);
        Consumer<Throwable> onErrorMissing = Functions.ON_ERROR_MISSING;
        Action emptyAction = Functions.EMPTY_ACTION;
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        userInfo.subscribe(userInfoConsumer, onErrorMissing, emptyAction, emptyConsumer);
        viewModel.loadRemoteControl();

        // 初始化蓝牙之前，先检查权限(S版本)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Scan, connect and advertise are requested in one call, and NearbyPermissionConsumer
            // receives the result. Before Android 12, this method requests none of them.
            if (permissionRequester == null) {
                permissionRequester = new RxPermissions(this);
            }
            RxPermissions requester = permissionRequester;
            String[] permissions = {
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
            };
            requester.request(permissions)
                    .subscribe(new NearbyPermissionConsumer(this), onErrorMissing, emptyAction, emptyConsumer);
        }

        binding.refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        binding.refreshLayout.setColorSchemeColors(getResColor(R.color.colorAccent));

        binding.itemSetting.setOnClickListener(new SettingsClickListener(this));
        binding.itemAbout.setOnClickListener(AboutClickListener.instance);

        // 用户协议入口
        if (AppDataUtils.isAgreementRequired()) {
            // The agreement entry is shown and clickable only when AppDataUtils reports that an
            // agreement is required; otherwise it takes no space.
            binding.itemAgreement.setVisibility(View.VISIBLE);
            binding.itemAgreement.setOnClickListener(ActionClickListener.INSTANCE);
        } else {
            binding.itemAgreement.setVisibility(View.GONE);
        }

        binding.itemPrivacy.setOnClickListener(DefaultClickListener.instance);

        // The children's privacy entry is hidden only for the "+86" phone code.
        if (TextUtils.equals(AppDataUtils.getPhoneCode(), "+86")) {
            binding.itemChildrenPrivacy.setVisibility(View.GONE);
        } else {
            binding.itemChildrenPrivacy.setVisibility(View.VISIBLE);
            binding.itemChildrenPrivacy.setOnClickListener(ChildrenPrivacyClickListener.INSTANCE);
        }

        binding.clFamilySetting.setOnClickListener(new SwitchFamilyClickListener(this));
        binding.clUserHeader.setOnClickListener(new UserCenterClickListener(this));
        binding.itemInviteMember.setOnClickListener(new InviteMemberClickListener(this));

        // These observers are bound to this activity's lifecycle, so they only receive values
        // while it is started and are removed when it is destroyed.
        viewModel.userResult.observe(this, new LoggedInUserObserver(this));
        viewModel.remoteControlInfo.observe(this, new RemoteControlInfoObserver(this));
        viewModel.houseInfo.observe(this, new HouseInfoObserver(this));
        viewModel.loading.observe(this, new RefreshStopObserver(this));
        viewModel.roomList.observe(this, new RoomListObserver(this));
        binding.ivAdd.setOnClickListener(new AddDeviceClickListener(this));
        binding.ivMoreRoom.setOnClickListener(new RoomManageClickListener(this));

        // Every creation resets SHOW_UPDATE_NOTICE to "0", and commit writes it synchronously
        // before the update check starts.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE).edit();
        editor.apply();
        editor.putString("SHOW_UPDATE_NOTICE", "0");
        editor.commit();

        // Registered before the loading value is posted, so ResponseObserver sees loading first
        // and then a success or a mapped error.
        viewModel.updateResult.observe(this, new ResponseObserver(this));
        viewModel.roomIndex.observe(this, new DownloadProgressObserver(this));

        viewModel.updateResult.postValue(ResponseModel.ofLoading());
        UpdateDataSource dataSource = viewModel.updateChecker;
        UpdateCheckOnSubscribe checkOnSubscribe = new UpdateCheckOnSubscribe(dataSource);
        // UpdateErrorMapper turns a failure into a value, so the chain emits a result instead of
        // erroring.
        Observable updateSource = new ObservableCreate<>(checkOnSubscribe)
                .map(ResponseModel::ofSuccess)
                .onErrorReturn(UpdateErrorMapper.INSTANCE);
        Consumer<ResponseModel> onUpdateResult = viewModel.updateResult::postValue;
        // firstElement takes only the first emission. The subscription goes into the view model's
        // disposables so it can be disposed with them.
        viewModel.disposables.add(updateSource.firstElement().subscribe(onUpdateResult));

        // Initialised with the application context; the matching destroy is in onDestroy.
        BleManager.getInstance().init(getApplicationContext());
        binding.ivBleConnect.setOnClickListener(new DeviceListClickListener(this));
        // The location request runs only until the flag is stored. Both grant and denial set it,
        // so later launches never ask again.
        boolean isRequestedLocationPermission = MMKV.defaultMMKV().getBoolean("KEY_HAS_REQUEST_LOCATION_PERMISSION", false);
        if (!isRequestedLocationPermission) {
            PermissionUtils.permission(PermissionConstants.LOCATION).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    MMKV.defaultMMKV().putBoolean("KEY_HAS_REQUEST_LOCATION_PERMISSION", true);
                }

                @Override
                public void onDenied() {
                    MMKV.defaultMMKV().putBoolean("KEY_HAS_REQUEST_LOCATION_PERMISSION", true);
                }
            }).request();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register call in onCreate, and destroying BleManager
        // matches its init.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtils.d("MainActivity onDestroy");
        BleManager.getInstance().destroy();
    }

    /**
     * EventBus's default POSTING mode runs this on the poster's thread. Only add, delete and
     * modify, in any letter case, reload the rooms; other actions are ignored.
     */
    @Subscribe
    public void onDeviceInfoUpdateEvent(DeviceInfoUpdateEvent event) {
        if ("add".equalsIgnoreCase(event.getAction()) ||
                "delete".equalsIgnoreCase(event.getAction()) ||
                "modify".equalsIgnoreCase(event.getAction())) {
            // 设备的添加、删除、修改，重新拉取设备列表
            viewModel.loadRooms();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pager pages are offset by one from roomList, so page 3 maps to roomList[2]. Page 0, or
        // an index outside the list, stores -1.
        int currentRoomIndex = binding.viewPager.getCurrentItem() - 1;
        AppState houseManager = viewModel.houseRepository;
        List<ArgRoomInfo> rooms = houseManager.roomList;
        int currentRoomId = rooms != null && rooms.size() > currentRoomIndex && currentRoomIndex >= 0
                ? houseManager.roomList.get(currentRoomIndex).getRoomId() : -1;
        String houseId = AppState.getInstance().getCurrentHouseId();
        SharedPreferences loginSp = MainApplication.instance.getSharedPreferences("LOGIN_USER_CONFIG", MODE_PRIVATE);
        loginSp.edit().apply();
        long userId = loginSp.getLong("LOGIN_USER_ID", 0L);
        if (viewModel.homePreference == null) {
            viewModel.homePreference = new PreferenceHelper(MainApplication.instance, "HOME_CONFIG");
        }
        // The key is built from the house and user ids, for example "CURRENT_ROOM_INDEX_h1_42" for
        // house "h1" and user 42. The value stored is the room id, not the index. homePreference
        // is created first if missing.
        viewModel.homePreference.putInt(String.format("CURRENT_ROOM_INDEX_%s_%d", houseId, Long.valueOf(userId)), currentRoomId);
        dismissDownloadDialog();
        ReactNativePreLoader.getInstance().detachView(this);
    }

    /**
     * Add, delete and modify reload the rooms. A switch event edits the cached room and its
     * devices in place, notifies the tabs, and then caches that room's devices.
     */
    @Subscribe
    public void onRoomInfoUpdateEvent(RoomInfoUpdateEvent event) {
        if ("add".equalsIgnoreCase(event.getAction()) ||
                "delete".equalsIgnoreCase(event.getAction()) ||
                "modify".equalsIgnoreCase(event.getAction())) {
            // 房间的添加、删除、修改，重新拉取房间列表
            viewModel.loadRooms();
        }
        if ("switch".equalsIgnoreCase(event.getAction())) {
            int roomId = event.getRoomId();
            String property = event.getProperty();
            // 开关状态刷新
            AppState houseManager = viewModel.houseRepository;
            List<ArgRoomInfo> rooms = houseManager.roomList;
            if (rooms != null) {
                for (ArgRoomInfo room : rooms) {
                    // Every room with the event's id is updated and saved for the current house
                    // and user, and refresh is called once per matching room.
                    if (room.getRoomId() == roomId) {
                        room.setProperty(property);
                        houseManager.dataStore.saveRoom(houseManager.getCurrentHouseId(), UserSession.getInstance().userId, room);
                        if (room.getUserDeviceVoList() != null) {
                            for (ArgDeviceInfo device : room.getUserDeviceVoList()) {
                                try {
                                    JSONObject deviceProperty;
                                    // An empty device property starts from an empty object, and
                                    // the event property is parsed again for each device. Any JSON
                                    // error, including a null event property, skips only that
                                    // device.
                                    if (TextUtils.isEmpty(device.getProperty())) {
                                        deviceProperty = new JSONObject();
                                    } else {
                                        deviceProperty = new JSONObject(device.getProperty());
                                    }
                                    JSONObject modifyState = new JSONObject(property).optJSONObject("modifyState");
                                    // Without a non-empty modifyState, the device is left exactly
                                    // as it was, and roomState is not set either.
                                    if (modifyState == null || modifyState.length() <= 0) {
                                        continue;
                                    }
                                    // The whole modifyState is stored as roomState. Each key is
                                    // then checked as a comma-separated list of device types. For
                                    // example, with {"light,fan":{"Switch":1}}, a device of type
                                    // "fan" gets Switch=1.
                                    deviceProperty.put("roomState", modifyState);
                                    String deviceType = device.getDeviceType();
                                    Iterator<String> keys = modifyState.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        // key 为逗号分隔的设备类型列表
                                        for (String type : key.split(",")) {
                                            if (TextUtils.equals(deviceType, type)) {
                                                JSONObject state = modifyState.optJSONObject(key);
                                                if (state != null) {
                                                    if (state.has("Switch")) {
                                                        deviceProperty.put("Switch", state.optInt("Switch"));
                                                    }
                                                    if (state.has("FanSwitch")) {
                                                        deviceProperty.put("FanSwitch", state.optInt("FanSwitch"));
                                                    }
                                                    if (state.has("Switch_1")) {
                                                        deviceProperty.put("Switch_1", state.optInt("Switch_1"));
                                                    }
                                                }
                                                // This break only leaves the split loop. A later key
                                                // that names the same type can still overwrite
                                                // Switch, FanSwitch or Switch_1.
                                                break;
                                            }
                                        }
                                    }
                                    // The device keeps the merged JSON, with existing fields
                                    // preserved and only the copied keys replaced.
                                    device.setProperty(deviceProperty.toString());
                                } catch (Exception e) {
                                    // 属性解析失败时跳过该设备
                                }
                            }
                        }
                        houseManager.refresh();
                    }
                }
            }
            // 通知页面底下的tab进行更新
            EventBus.getDefault().post(new RoomSwitchUIUpdateEvent(roomId));

            // 缓存该房间下的设备
            AppState cacheManager = viewModel.houseRepository;
            // The notification above is posted even when no room matched the id.
            Observer deviceObserver = new DeviceCacheObserver(cacheManager);
            // Without subscribeOn, this runs synchronously on the calling thread. Only the first
            // cached room with the id has its devices saved, and DeviceCacheObserver then receives
            // completion.
            Observable.create(emitter -> {
                    List<ArgRoomInfo> cachedRooms = cacheManager.roomList;
                    if (cachedRooms != null) {
                        for (ArgRoomInfo room : cachedRooms) {
                            if (room.getRoomId() == roomId) {
                                List<ArgDeviceInfo> userDeviceVoList = room.getUserDeviceVoList();
                                if (userDeviceVoList != null) {
                                    for (ArgDeviceInfo device : userDeviceVoList) {
                                        cacheManager.dataStore.saveDevice(cacheManager.getCurrentHouseId(), device);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    emitter.onComplete();
            }).subscribe(deviceObserver);
        }
    }

    /**
     * The params JSON is parsed into an ArgUser with Gson. If parsing yields null, bindUserInfo
     * leaves the header unchanged.
     */
    @Subscribe
    public void onUserInfoUpdateEvent(UserInfoUpdateEvent event) {
        // 更新用户信息
        bindUserInfo(GsonUtils.fromJson(event.getParams(), ArgUser.class));
    }
}

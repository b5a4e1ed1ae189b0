/*
 * Bridges a React Native page to native Android state and Bluetooth light control. JS calls the
 * @ReactMethod entry points to read house and room data from AppState and UserSession, to
 * broadcast light commands through BleWriter or ThirdBleWriter, to post update events on EventBus,
 * and to open native pages. The module registers on the default EventBus in initialize and
 * unregisters in onCatalystInstanceDestroy. While registered, its @Subscribe handlers turn native
 * events into JS events through sendEvent. getHouseInfo may park its callback in a field that
 * onFamilyFetchEvent answers later, and failed control checks show guarded dialogs on the current
 * activity.
 */
package ai.solvovex.remotecontrol.react.modules;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.FamilyFetchEvent;
import ai.solvovex.remotecontrol.event.LoginStatusChangeEvent;
import ai.solvovex.remotecontrol.event.RNBackToRootPageEvent;
import ai.solvovex.remotecontrol.event.RoomInfoUpdateEvent;
import ai.solvovex.remotecontrol.event.UserInfoUpdateEvent;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.core.base.ble.BleWriter;
import app.core.base.ble.ThirdBleWriter;
import app.core.base.callback.ResultCallback;
import app.ui.util.AppDataUtils;
import app.core.base.family.AppState;
import app.core.base.family.HouseFetchObserver;
import app.core.base.family.HouseListSource;
import app.core.base.family.HouseRepository;
import app.core.base.family.HouseSelectFunction;
import app.core.base.family.RoomListFetcher;
import app.device.bridge.RemoteControlBluetoothListener;
import app.device.bridge.RemoteControlEnableListener;
import app.device.bridge.RemoteControlSettingsListener;
import app.ui.core.util.HexUtils;
import app.prefs.PreferenceHelper;
import app.util.H5UrlsKt;
import app.util.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;
import com.dorrovo.argracesdk.ble.beacon.BeaconEncryptUtils;
import com.dorrovo.argracesdk.ble.beacon.ThirdCommon;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;
import com.dorrovo.argracesdk.network.NetworkUtil;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RN remotecontrol to android native
 */
public class RemoteControlBridgeModule extends ReactContextBaseJavaModule {

    /**
     * Created lazily by getSPUtils. In this module it is read only for the KEY_SHOW_LIGHT_PARAMS
     * flag.
     */
    private PreferenceHelper spUtil;

    /**
     * Pending getHouseInfo callback, held while the house list is fetched. Only the latest one is
     * held, and it is cleared once onFamilyFetchEvent has invoked it.
     */
    private Callback callback;

    /**
     * Each dialog is kept in a field so its show method can skip creating another one while the
     * previous instance is still resumed.
     */
    private CommonDialog openBluetoothDialog;
    private CommonDialog openNearbyPermissionDialog;
    private CommonDialog unableControlDialog;

    public RemoteControlBridgeModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up under this name, so changing it breaks every JS caller.
        return "RemoteControlBridgeModule";
    }

    /**
     * 给 js 层发送事件
     *
     * @param eventName 事件名
     * @param params    事件数据
     */
    public void sendEvent(String eventName, @Nullable String params) {
        // The params are a JSON string rather than a WritableMap, so JS listeners must parse the
        // payload themselves.
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, params);
        }
    }

    /** The activity the React page runs in, for the dialogs' listeners. */
    public Activity currentActivity() {
        return getCurrentActivity();
    }

    /**
     * Built on MainApplication.instance, not the React context, so the same preference file is
     * used whichever activity hosts the page.
     */
    private PreferenceHelper getSPUtils() {
        if (spUtil == null) {
            spUtil = new PreferenceHelper(MainApplication.instance, "SP_NAME_REMOTE_CONTROL_DATA");
        }
        return spUtil;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registration is what lets the @Subscribe handlers below receive events. It must stay
        // paired with the unregister in onCatalystInstanceDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Without this, EventBus would keep the destroyed module alive and keep emitting into a
        // torn-down React context.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 家庭信息获取完成后
     */
    @Subscribe
    public void onFamilyFetchEvent(FamilyFetchEvent event) {
        // The payload carries houseId, mac and showLightParam but no isMaster, unlike the direct
        // answers in getHouseInfo. It goes both to every kHouseInfoChanged listener and to the
        // pending callback.
        JSONObject data = new JSONObject();
        try {
            data.put("houseId", event.houseId);
            data.put("mac", event.mac);
            data.put("showLightParam", getSPUtils().preferences.getBoolean("KEY_SHOW_LIGHT_PARAMS", false));
        } catch (JSONException e) {
            // A failed put is only logged, and whatever keys were already added are still sent.
            e.printStackTrace();
        }
        sendEvent("kHouseInfoChanged", data.toString());
        if (callback != null) {
            callback.invoke(data.toString());
            // 一个 RN 回调只能调用一次
            callback = null;
        }
    }

    /**
     * 获取家庭信息
     */
    @ReactMethod
    public void getHouseInfo(Callback callback) {
        // Manage mode answers at once from the manage* fields without checking them for emptiness,
        // unlike the normal branch below.
        if (AppState.getInstance().manageMode) {
            String houseId = AppState.getInstance().manageHouseId;
            String mac = AppState.getInstance().manageMac;
            boolean isMaster = AppState.getInstance().manageIsMaster;

            JSONObject data = new JSONObject();
            try {
                data.put("houseId", houseId);
                data.put("mac", mac);
                data.put("showLightParam", getSPUtils().preferences.getBoolean("KEY_SHOW_LIGHT_PARAMS", false));
                data.put("isMaster", isMaster);
                callback.invoke(data.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // In normal mode the answer is synchronous only when both houseId and mac are non-empty.
        // Otherwise the house list is fetched and the reply is deferred.
        String houseId = AppState.getInstance().getCurrentHouseId();
        String mac = UserSession.getInstance().mac;
        Log.d("xxxxx", "get house info : " + houseId + " && " + mac);
        if (!TextUtils.isEmpty(houseId) && !TextUtils.isEmpty(mac)) {
            JSONObject data = new JSONObject();
            ArgHouseInfo info = AppState.getInstance().currentHouse;
            // isMaster defaults to false when no current house object is loaded yet.
            boolean isMaster = info != null ? info.isMaster() : false;
            try {
                data.put("houseId", houseId);
                data.put("mac", mac);
                data.put("showLightParam", getSPUtils().preferences.getBoolean("KEY_SHOW_LIGHT_PARAMS", false));
                data.put("isMaster", isMaster);
                callback.invoke(data.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 家庭信息还没有，先去拉取，结果在 onFamilyFetchEvent 中返回
            AppState appState = AppState.getInstance();
            HouseRepository repository = appState.houseRepository;
            // If no repository is set, this throws before the callback is stored, so the JS
            // callback is never invoked.
            Objects.requireNonNull(repository);
            // HouseListSource emits on subscription and HouseSelectFunction maps each emission
            // with unbounded concurrency (Integer.MAX_VALUE) and no delayed errors.
            // HouseFetchObserver then consumes the result.
            new ObservableCreate<>(new HouseListSource(repository))
                    .flatMap(new HouseSelectFunction(appState), false, Integer.MAX_VALUE)
                    .subscribe(new HouseFetchObserver(appState));
            // The callback now waits for the next FamilyFetchEvent, which onFamilyFetchEvent
            // answers once.
            this.callback = callback;
        }
    }

    /**
     * 获取房间列表
     *
     * @param callback      结果回调
     * @param errorCallback 失败回调
     */
    @ReactMethod
    public void getRoomList(final Callback callback, final Callback errorCallback) {
        AppState appState = AppState.getInstance();
        boolean manageMode = appState.manageMode;
        // Manage mode queries the server for rooms on every call. The normal branch reuses
        // AppState.roomList when it is loaded.
        if (manageMode) {
            String houseId = appState.manageHouseId;
            String mac = appState.manageMac;
            BaseObserver3<List<ArgRoomInfo>> observer = new BaseObserver3<List<ArgRoomInfo>>() {
                @Override
                public void onSuccess(List<ArgRoomInfo> argRoomInfoList) {
                    callback.invoke(GsonUtils.toJson(argRoomInfoList));
                }

                @Override
                public void onFailure(ArgHTTPError error) {
                    // Failure is reported as "[]" through the success callback, so JS sees an
                    // empty room list rather than an error; errorCallback is not used.
                    callback.invoke(new JSONArray().toString());
                }
            };
            HouseRepository repository = AppState.getInstance().houseRepository;
            Objects.requireNonNull(repository);
            // The fetch starts only when subscribe is called. RoomListFetcher receives the
            // repository and the emitter that feeds the observer above.
            new ObservableCreate<List<ArgRoomInfo>>(emitter -> {
                Locale locale = MainApplication.instance.getResources().getConfiguration().locale;
                // "ZH" is chosen only when both language and country match zh_CN. For example,
                // zh_TW or en_US both yield "US".
                boolean isZhCn = TextUtils.equals(locale.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage()) &&
                        TextUtils.equals(locale.getCountry(), Locale.SIMPLIFIED_CHINESE.getCountry());
                ArgRoomManager.initialize().fetchHouseRoomList(houseId, mac, isZhCn ? "ZH" : "US",
                        new BaseDataSource.SimpleArgHttpCallback<>(new RoomListFetcher(repository, emitter)));
            }).subscribe(observer);
        } else {
            // Only a null list triggers getRooms. An empty cached list is returned as "[]" without
            // fetching.
            List<ArgRoomInfo> infoList = AppState.getInstance().roomList;
            if (infoList != null) {
                callback.invoke(GsonUtils.toJson(infoList));
            } else {
                AppState.getInstance().getRooms().subscribe(new BaseObserver3<List<ArgRoomInfo>>() {
                    @Override
                    public void onSuccess(List<ArgRoomInfo> argRoomInfoList) {
                        callback.invoke(GsonUtils.toJson(argRoomInfoList));
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        callback.invoke(new JSONArray().toString());
                    }
                });
            }
        }
    }

    /**
     * 控制蓝牙灯设备
     *
     * @param cmd           灯指令
     * @param callback      成功回调
     * @param errorCallback 失败回调
     */
    @ReactMethod
    public void broadcastCmd(final String cmd, final ReadableMap params, Callback callback, Callback errorCallback) {
        LogUtils.d("broadcast cmd : " + cmd);

        // This entry point checks only that Bluetooth is on, unlike broadcastCmdWithParams, which
        // also considers the gateway and the nearby permission.
        if (!BeaconAdvertisingManager.getInstance().isBluetoothEnable()) {
            showOpenBleDialog();
            errorCallback.invoke("广播失败，蓝牙未开启");
            return;
        }

        // deviceType must be present in params. The values 0 and 1 go to packCommand as the device
        // type, and 2 takes the third-party path with the whole params map.
        int deviceType = params.getInt("deviceType");
        if (deviceType == 0) {
            broadcastArgLight(cmd, 0, callback, errorCallback);
        } else if (deviceType == 1) {
            broadcastArgLight(cmd, 1, callback, errorCallback);
        } else if (deviceType == 2) {
            broadcastThirdLight(cmd, params, callback, errorCallback);
        }
    }

    private void broadcastArgLight(String cmd, int deviceType,
                                   Callback callback, Callback errorCallback) {
        UserSession session = UserSession.getInstance();
        Objects.requireNonNull(session);
        // The hex string is decoded to bytes and packed for the given device type. Only an 18-byte
        // result is broadcast under COMPANY_ID; null or any other length goes to errorCallback.
        byte[] dataList = session.packCommand(HexUtils.hexToBytes(cmd), deviceType);
        if (dataList != null && dataList.length == 18) {
            BleWriter.Holder.INSTANCE.broadcast(UserSession.COMPANY_ID, dataList);
            callback.invoke("广播成功");
        } else {
            errorCallback.invoke("广播失败，数据错误");
        }
    }

    private void broadcastThirdLight(String cmd, ReadableMap params,
                                     Callback callback, Callback errorCallback) {
        // groupAddr and deviceId default to 0 when the keys are absent. Unlike
        // broadcastGroupLight, this method does not check isNull.
        int groupAddr = 0;
        int deviceId = 0;
        if (params.hasKey("groupAddr")) {
            groupAddr = params.getInt("groupAddr");
        }
        if (params.hasKey("deviceId")) {
            deviceId = params.getInt("deviceId");
        }

        // The third decoded byte decides the branch, so cmd must decode to at least 3 bytes. For a
        // clear code, the rest of cmd is not sent; a fixed payload from dataWithThirdCmd2 is
        // broadcast instead.
        if (ThirdCommon.isClearCode(HexUtils.hexToBytes(cmd)[2])) {
            byte[] oriData = {1, 0, 0x45};
            UserSession session = UserSession.getInstance();
            {
                byte[] uniCastAddress = {-1, -16};
                byte[] chancePackages = BeaconEncryptUtils.dataWithThirdCmd2(14, 0x00, oriData, uniCastAddress,
                        (int) (Math.random() * 65535) & 0xFF, 0);
                // The first two packed bytes form a little-endian 16-bit source, and the remaining
                // bytes are the payload. For example, bytes 0x34, 0x12 give source 0x1234.
                int source = ((chancePackages[1] & 0xff) << 8) | (chancePackages[0] & 0xff);
                byte[] lastDatas = Arrays.copyOfRange(chancePackages, 2, chancePackages.length);
                ThirdBleWriter.Holder.INSTANCE.broadcast(source, lastDatas);
            }
        } else {
            byte[] packedData = UserSession.getInstance().packThirdCommand(groupAddr, deviceId,
                    0, HexUtils.hexToBytes(cmd));
            int source = ((packedData[1] & 0xff) << 8) | (packedData[0] & 0xff);
            byte[] lastDatas = Arrays.copyOfRange(packedData, 2, packedData.length);
            ThirdBleWriter.Holder.INSTANCE.broadcast(source, lastDatas);
        }
        // Success is reported once the broadcast is handed to the writer; no result from broadcast
        // is checked.
        callback.invoke("广播成功");
    }

    /**
     * 控制灯设备
     *
     * @param params        指令参数
     * @param callback      成功回调
     * @param errorCallback 失败回调
     */
    @ReactMethod
    public void broadcastCmdWithParams(final ReadableMap params, Callback callback, Callback errorCallback) {
        LogUtils.dTag("broadcast cmd", params.toString());
        // A false result may already have shown one of the three dialogs before the error is
        // returned to JS.
        if (!checkCanControlDevice()) {
            errorCallback.invoke("广播失败，网关不在线或者蓝牙未开启");
            return;
        }

        // Absent keys default to "" and 0. broadcastGroupLight routes by which commands are present.
        String argCmd = params.hasKey("argCmd") ? params.getString("argCmd") : "";
        String ftdCmd = params.hasKey("ftdCmd") ? params.getString("ftdCmd") : "";
        int deviceType = params.hasKey("deviceType") ? params.getInt("deviceType") : 0;
        broadcastGroupLight(argCmd, ftdCmd, deviceType, params, callback, errorCallback);
    }

    /**
     * Checks run in a fixed order. A gateway that is online with the network available allows
     * control first; otherwise Bluetooth on plus the nearby permission allows it. If neither
     * holds, the dialog depends on the gateway: with no gateway, the Bluetooth dialog appears when
     * Bluetooth is off and the permission dialog otherwise. With a known gateway, the
     * unable-control dialog appears.
     */
    private boolean checkCanControlDevice() {
        // 判断网关是否在线
        boolean gatewayOnline = false;
        ArgDeviceInfo deviceInfo = AppState.getInstance().getGateway();
        if (deviceInfo != null && deviceInfo.isOnline()) {
            gatewayOnline = true;
        }

        boolean networkConnected = NetworkUtil.isNetworkAvailable(MainApplication.instance);
        boolean bleOpened = BeaconAdvertisingManager.getInstance().isBluetoothEnable();
        // 在网络状态可用并且网关在线的情况下，走服务端
        if (gatewayOnline && networkConnected) {
            return true;
        }

        // 在蓝牙开启又有附近设备权限的情况下，走蓝牙
        if (bleOpened && hasNearbyPermission()) {
            return true;
        }

        if (deviceInfo == null) {
            if (!bleOpened) {
                // 蓝牙未开启 -- 提示去开启蓝牙
                showOpenBleDialog();
            } else {
                // 没有附近的设备权限 -- 提示
                showOpenNearByPermission();
            }
        } else {
            // 有网关但无法控制，提示
            showUnableControlDialog();
        }
        return false;
    }

    private boolean hasNearbyPermission() {
        // Android 12 以下，不需要 nearby 权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return PermissionUtils.isGranted(
                "android.permission.BLUETOOTH_ADVERTISE");
    }

    private synchronized void showOpenBleDialog() {
        // With no foreground activity, the dialog is skipped silently.
        if (getCurrentActivity() == null) {
            return;
        }
        // Bluetooth may have been enabled since the caller checked, in which case no prompt is
        // needed.
        if (BeaconAdvertisingManager.getInstance().isBluetoothEnable()) {
            return;
        }

        // Repeated failed broadcasts would otherwise stack identical dialogs. A dialog that exists
        // but is not resumed does not block a new one.
        if (openBluetoothDialog != null && openBluetoothDialog.isResumed()) {
            return;
        }

        // The listener receives this module, which exposes currentActivity for it.
        openBluetoothDialog = new CommonDialog(null, null, 1, getCurrentActivity(), new RemoteControlEnableListener(this));
        // Texts and flags are applied in the onInit callback rather than right after construction,
        // so they are set when the dialog reaches initialization. Cancel is disabled and
        // forceCancelCallback is set.
        openBluetoothDialog.initListener = new CommonDialog.OnInitListener() {
            @Override
            public void onInit() {
                openBluetoothDialog.setTitleText(R.string.permission_request);
                openBluetoothDialog.setTipText(MainApplication.instance.getString(R.string.enable_bluetooth));
                openBluetoothDialog.setCancelText(R.string.cancel);
                openBluetoothDialog.setConfirmText(R.string.confirm);
                openBluetoothDialog.setConfirmTextColor(MainApplication.instance.getResources().getColor(R.color.context_blue));
                openBluetoothDialog.forceCancelCallback = true;
                openBluetoothDialog.setCancelable(false);
            }
        };
        // The current activity is cast to FragmentActivity for its fragment manager. Any other
        // activity type throws ClassCastException.
        openBluetoothDialog.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "open_ble");
    }

    /**
     * Same single-instance guard as the Bluetooth dialog. When present, the current activity must
     * be a FragmentActivity.
     */
    public synchronized void showOpenNearByPermission() {
        if (getCurrentActivity() == null) {
            return;
        }
        if (openNearbyPermissionDialog != null && openNearbyPermissionDialog.isResumed()) {
            return;
        }

        openNearbyPermissionDialog = new CommonDialog(null, null, 1, getCurrentActivity(), new RemoteControlSettingsListener(this));
        openNearbyPermissionDialog.initListener = new CommonDialog.OnInitListener() {
            @Override
            public void onInit() {
                openNearbyPermissionDialog.setTitleText(R.string.nearby_permissions);
                openNearbyPermissionDialog.setTipText(MainApplication.instance.getString(R.string.nearby_permission_tip));
                openNearbyPermissionDialog.setCancelText(R.string.cancel);
                openNearbyPermissionDialog.setConfirmText(R.string.confirm);
                openNearbyPermissionDialog.setConfirmTextColor(MainApplication.instance.getResources().getColor(R.color.context_blue));
                openNearbyPermissionDialog.forceCancelCallback = true;
                openNearbyPermissionDialog.setCancelable(false);
            }
        };
        openNearbyPermissionDialog.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "open_ble");
    }

    private synchronized void showUnableControlDialog() {
        if (getCurrentActivity() == null) {
            return;
        }

        if (unableControlDialog != null && unableControlDialog.isResumed()) {
            return;
        }

        unableControlDialog = new CommonDialog(null, 1, getCurrentActivity(), new RemoteControlBluetoothListener(this));
        // The setup lives in configureUnableControlDialog, which reads the field assigned just
        // above.
        unableControlDialog.initListener = this::configureUnableControlDialog;

        unableControlDialog.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "unable_control");
    }

    /**
     * Reads the unableControlDialog field, so it is only valid after showUnableControlDialog has
     * assigned it. Unlike the other dialogs, no tip text is set.
     */
    public void configureUnableControlDialog() {
        unableControlDialog.setTitleAppearance(R.style.title_appearance_style);
        unableControlDialog.forceCancelCallback = true;
        unableControlDialog.setConfirmText(R.string.confirm);
        unableControlDialog.setCancelText(R.string.cancel);
        unableControlDialog.setTitleText(R.string.remoter_off_line);
    }

    private void broadcastGroupLight(String argCmd, String ftdCmd, int deviceType, ReadableMap params,
                                     Callback callback, Callback errorCallback) {
        // Routing depends on which commands are present. Neither gives an error, only ftdCmd takes
        // the third-party path, only argCmd takes the packCommand path, and both give one combined
        // group broadcast.
        if (TextUtils.isEmpty(argCmd) && TextUtils.isEmpty(ftdCmd)) {
            errorCallback.invoke("指令为空");
            return;
        }

        if (TextUtils.isEmpty(argCmd) && !TextUtils.isEmpty(ftdCmd)) {
            broadcastThirdLight(ftdCmd, params, callback, errorCallback);
            return;
        }

        if (!TextUtils.isEmpty(argCmd) && TextUtils.isEmpty(ftdCmd)) {
            broadcastArgLight(argCmd, deviceType, callback, errorCallback);
            return;
        }

        int groupAddr = 0;
        int deviceId = 0;
        // The isNull checks let an explicit JS null keep the default 0 instead of failing in
        // getInt.
        if (params.hasKey("groupAddr") && !params.isNull("groupAddr")) {
            groupAddr = params.getInt("groupAddr");
        }
        if (params.hasKey("deviceId") && !params.isNull("deviceId")) {
            deviceId = params.getInt("deviceId");
        }

        UserSession session = UserSession.getInstance();
        Objects.requireNonNull(session);
        // The packed command is not length-checked here, unlike in broadcastArgLight, and is
        // passed to broadcastGroup as is.
        byte[] argData = session.packCommand(HexUtils.hexToBytes(argCmd), deviceType);
        // The same clear-code test as in broadcastThirdLight, applied to the third byte of ftdCmd,
        // which therefore must decode to at least 3 bytes.
        if (ThirdCommon.isClearCode(HexUtils.hexToBytes(ftdCmd)[2])) {
            byte[] oriData = {1, 0, 0x45};
            UserSession session1 = UserSession.getInstance();
            {
                byte[] uniCastAddress = {-1, -16};
                byte[] chancePackages = BeaconEncryptUtils.dataWithThirdCmd2(14, 0x00, oriData, uniCastAddress,
                        (int) (Math.random() * 65535) & 0xFF, 0);
                int source = ((chancePackages[1] & 0xff) << 8) | (chancePackages[0] & 0xff);
                byte[] lastDatas = Arrays.copyOfRange(chancePackages, 2, chancePackages.length);
                // Sends the packed command and the third-party payload together. The final
                // argument is 10 in this branch and 60 in the other.
                ThirdBleWriter.Holder.INSTANCE.broadcastGroup(UserSession.COMPANY_ID, source,
                        argData, lastDatas, 10);
            }
        } else {
            byte[] packedData = UserSession.getInstance().packThirdCommand(groupAddr, deviceId,
                    0, HexUtils.hexToBytes(ftdCmd));
            int source = ((packedData[1] & 0xff) << 8) | (packedData[0] & 0xff);
            byte[] lastDatas = Arrays.copyOfRange(packedData, 2, packedData.length);
            ThirdBleWriter.Holder.INSTANCE.broadcastGroup(UserSession.COMPANY_ID, source,
                    argData, lastDatas, 60);
        }
        callback.invoke("广播成功");
    }

    /**
     * 更新设备数据
     */
    @ReactMethod
    public void updateDeviceData(ReadableMap params, Callback callback) {
        // action is read but only forwarded into the event.
        String action = params.getString("action");
        ReadableMap paramsMap = params.getMap("params");
        long deviceId = 0;
        int roomId = 0;
        String property = "";
        if (paramsMap != null) {
            // JS numbers arrive as doubles, so the id is read with getDouble and truncated to
            // long. This keeps ids beyond int range; for example, 3000000000.0 becomes
            // 3000000000L.
            deviceId = Double.valueOf(paramsMap.getDouble("deviceId")).longValue();
            // When params is present, roomId is required there.
            roomId = paramsMap.getInt("roomId");
            if (paramsMap.hasKey("property")) {
                ReadableMap map = paramsMap.getMap("property");
                // The nested property map is flattened through AppDataUtils.toHashMap and
                // serialized to a JSON string for the event.
                property = GsonUtils.toJson(AppDataUtils.toHashMap(map));
            }
        }

        // No event is posted when deviceId is 0 or less, including when params is absent, and the
        // callback is not invoked on any path.
        if (deviceId > 0) {
            DeviceInfoUpdateEvent event = new DeviceInfoUpdateEvent(roomId, deviceId, action);
            event.setProperty(property);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 更新房间数据
     */
    @ReactMethod
    public void updateRoomData(ReadableMap params, Callback callback) {
        // An event is always posted. roomId stays -1 and property stays "" when they are missing.
        String action = params.getString("action");
        int roomId = -1;
        String property = "";
        if (params.hasKey("params")) {
            ReadableMap paramsMap = params.getMap("params");
            if (paramsMap != null) {
                if (paramsMap.hasKey("roomId")) {
                    roomId = paramsMap.getInt("roomId");
                }
                if (paramsMap.hasKey("property")) {
                    ReadableMap map = paramsMap.getMap("property");
                    property = GsonUtils.toJson(AppDataUtils.toHashMap(map));
                }
            }
        }
        RoomInfoUpdateEvent event = new RoomInfoUpdateEvent(roomId, action);
        event.property = property;
        EventBus.getDefault().post(event);
    }

    @ReactMethod
    public void pushToPage(int page, ReadableMap params, Callback callback) {
        // Page codes: 0 user center, 1 forget-password route prefilled with the last user name, 2
        // about, 3 service agreement, 4 law policy, 5 unregister. Other codes only invoke the
        // callback.
        if (page == 0) {
            // The Intent is built with the application context, but it is started from the current
            // activity.
            getCurrentActivity().startActivity(new Intent(MainApplication.instance, Akeeta_UserCenterActivity.class));
        } else if (page == 1) {
            ARouter.getInstance().build("/account/forget_pwd")
                    .withString("accountName", AppDataUtils.getLastUserName())
                    .withBoolean("verifyAccount", true)
                    .navigation();
        } else if (page == 2) {
            ARouter.getInstance().build("/app/about").navigation();
        } else if (page == 3) {
            H5UrlsKt.openServiceAgreement();
        } else if (page == 4) {
            H5UrlsKt.openLawPolicy();
        } else if (page == 5) {
            ARouter.getInstance().build("/register/unregister").navigation();
        }
        // Answered right after navigation is requested, not when the target page is shown.
        callback.invoke("");
    }

    @ReactMethod
    public void logout(Callback callback) {
        // On failure the callback gets "". On success the login activity is started and the
        // callback is not invoked.
        Akeeta_LoginRepository.getInstance().logout(new ResultCallback<Akeeta_ActionResultModel>() {
            @Override
            public void onFailure(int code, String msg) {
                callback.invoke("");
            }

            @Override
            public void onSuccess(Akeeta_ActionResultModel result) {
                getCurrentActivity().startActivity(new Intent(MainApplication.instance, Akeeta_LoginActivity.class));
            }
        });
    }

    @Subscribe
    public void onLoginStatusChangeEvent(LoginStatusChangeEvent event) {
        JSONObject data = new JSONObject();
        try {
            // A type of 0 maps to "login", and every other value maps to "logout".
            data.put("type", event.getType() == 0 ? "login" : "logout");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("kUserLoginStatusChanged", data.toString());
    }

    @Subscribe
    public void onUserInfoUpdateEvent(UserInfoUpdateEvent event) {
        // The event's params are forwarded as given, without being wrapped in JSON.
        sendEvent("kUserInfoChanged", event.getParams());
    }

    @Subscribe
    public void onRNBackToRootPageEvent(RNBackToRootPageEvent event) {
        JSONObject data = new JSONObject();
        try {
            // The type is copied unchanged into the JS payload.
            data.put("type", event.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent("kBackToRnRootPage", data.toString());
    }
}

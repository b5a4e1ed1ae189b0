/*
 * Holds the state of BLE device discovery and provisioning for the scan screen, which writes its
 * route extras into the public fields before calling startScan. startScan runs one of two scans. A
 * mesh scan goes through BleMeshController with a MeshScanCallback. A plain BLE scan collects its
 * results in foundDevices and posts them to deviceListLiveData. DeviceConfigTask provisions one
 * device with BleAuthTaskV1 and, on success, registers it through EditDeviceSubscribe with a
 * three-minute timeout; on failure it increments failureCount and posts to configResultLiveData.
 * MeshScanCallback, BleAuthSubscribe and the consumers are given this view model and share its
 * public lists and LiveData.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.RxBaseViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ble.connection.BleConnectionManager;
import app.gateway.ble.device.BleAuthSubscribe;
import app.gateway.ble.device.ConfigErrorConsumer;
import app.gateway.ble.device.DeviceAddConsumer;
import app.gateway.ble.device.EditDeviceSubscribe;
import app.gateway.ble.device.MeshScanCallback;
import app.core.base.family.AppState;
import app.util.UserSession;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.callback.Callback;
import com.dorrovo.argracesdk.ble.gatt.config.task.ble.BleAuthTaskV1;
import com.dorrovo.argracesdk.ble.gatt.config.task.ble.BleConfigParams;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.protocol.bean.DeviceResultModel;
import com.dorrovo.argracesdk.ble.mesh.BleMeshController;
import com.dorrovo.argracesdk.ble.mesh.params.ScanParameters;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.product.ArgProductManager;

import io.reactivex.Observable;


import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Akeeta_BleDeviceViewModel extends RxBaseViewModel {
    /**
     * Carries loading or success, and success wraps the same foundDevices or meshDevices list
     * instance, so observers get the live list, not a snapshot.
     */
    public MutableLiveData<ResponseModel<List<BleDeviceModel>>> deviceListLiveData = new MutableLiveData<>();
    // 蓝牙是否打开
   public MutableLiveData<Boolean> bluetoothEnabledLiveData = new MutableLiveData<>();
    // 扫描状态
   public MutableLiveData<Boolean> scanningLiveData = new MutableLiveData<>();
    /**
     * Holds plain-scan results in arrival order; it is cleared at each non-mesh scan start and in
     * onCleared.
     */
    public List<BleDeviceModel> foundDevices = new ArrayList<>();
    // 配网结果：（计数，是否成功）
    public MutableLiveData<Pair<Integer, Boolean>> configResultLiveData = new MutableLiveData<>();

   public boolean single;
    public AppState configManager;
    public String wifiName;
    public String password;

    public List<BleDeviceModel> meshDevices = new ArrayList<>();
    public List<BleDeviceModel> allDevices = new ArrayList<>();
    /**
     * Copy-on-write list; onFailed adds each failed device here, so it does not hold successes
     * alone.
     */
    public List<BleDeviceModel> configuredDevices = new CopyOnWriteArrayList<>();
    public List<BleDeviceModel> pendingDevices = new ArrayList<>();

    public boolean scanStarted = false;
    public boolean meshMode;

    /**
     * Incremented once per failed provisioning; it is not created here, so it must be assigned
     * before any DeviceConfigTask can fail.
     */
    public AtomicInteger failureCount;
    public ConcurrentHashMap<String, DeviceResultModel>  deviceResults = new ConcurrentHashMap<>();
    public List<ArgDeviceInfo> argDeviceInfos = new CopyOnWriteArrayList<>();
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> actionResultLiveData = new MutableLiveData<>();
   public MutableLiveData<ResponseModel<Pair<Integer, Integer>>> pairResultLiveData = new MutableLiveData<>();
   public MutableLiveData<ResponseModel<Boolean>> boolResultLiveData = new MutableLiveData<>();
   public MutableLiveData<Integer> intLiveData = new MutableLiveData<>();

   public ExecutorService executor;
    // 房间
    public List<ArgRoomInfo> rooms;
    // 房间Id
    public int roomId;
    // 设备名称
    public String deviceName;
    // 设备
    public List<BleDeviceModel> selectedDevices;

    public Akeeta_BleDeviceViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        configManager = AppState.getInstance();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ArgProductManager();
        // Starts as not-scanning so the first observer sees false; postValue delivers it
        // asynchronously on the main thread.
        scanningLiveData.postValue(false);
    }

    /**
     * Searches allDevices by MAC, one entry at a time, and also sets the match's connected flag.
     * It returns -1 for a null or empty list or when there is no match; a MAC found at position 2
     * returns 2 with connected updated.
     */
    public int findDeviceIndex(String macAddr, boolean connected) {
       if (allDevices == null || allDevices.isEmpty()) return -1;

        for (int i = 0; i < allDevices.size(); ++i) {
            BleDeviceModel device = allDevices.get(i);
            if (TextUtils.equals(device.device.getMac(), macAddr)) {
                device.connected = connected;
                return i;
            }
        }
        return -1;
    }

   public void startScan() {
      // Loading is posted first, so when Bluetooth is off the list stays in the loading state and
      // only bluetoothEnabledLiveData reports false.
      deviceListLiveData.postValue(ResponseModel.ofLoading());
      if (!BleManager.getInstance().isBlueEnable()) {
          bluetoothEnabledLiveData.postValue(false);
            return;
        }

      Log.d("Akeeta_BleDeviceViewModel", "开始扫描");
      if (meshMode) {
          scanningLiveData.postValue(true);
          meshDevices.clear();
            // In a mesh scan, results go to MeshScanCallback and the scan is limited to 30 000 ms.
            ScanParameters scanParameters = ScanParameters.getDefault(false, false);
            scanParameters.setScanTimeout(30000L);
            MeshScanCallback scanCallback = new MeshScanCallback(this);
            BleMeshController.getInstance().scan(scanParameters, scanCallback);
        } else {
          foundDevices.clear();
            BleConnectionManager.InstanceHolder.instance.startScan(true, new BleConnectionManager.ScanListener() {
                @Override
                public void onScanStarted() {
                    scanningLiveData.postValue(true);
                }

                @Override
                public void onDeviceFound(BleDeviceModel bleDevice) {
                    // Skips devices already in the list, as judged by BleDeviceModel equality.
                    if (foundDevices.contains(bleDevice)) {
                        return;
                    }
                    ArrayList<?> deviceList = (ArrayList<?>) AppState.getInstance().getDevices();
                    // The alias number continues after known devices: with 3 devices in AppState
                    // and 1 already found, idx = 3 + 1 + 1 = 5, giving the brand name followed by
                    // 5.
                    int idx = deviceList.size() + foundDevices.size() + 1;
                    bleDevice.alias = String.format("%s%d", StringUtils.getString(R.string.brand_name), idx);
                    foundDevices.add(bleDevice);
                    deviceListLiveData.postValue(ResponseModel.ofSuccess(foundDevices));
                }

                @Override
                public void onScanFinished(List<BleDeviceModel> scanResult) {
                    // Makes a final post of the accumulated list, then marks scanning as ended.
                    deviceListLiveData.postValue(ResponseModel.ofSuccess(foundDevices));
                    scanningLiveData.postValue(false);
                }
            });
      }
    }

    /**
    * 创建配网任务的 Observable
    */
    public final Observable createConfigObservable(BleDeviceModel device) {
        // 创建配网订阅者
        BleAuthSubscribe subscribe = new BleAuthSubscribe(this, device);

        // 创建 Observable
    Observable observable = Observable.create(subscribe);

        // Observable.create is lazy, so BleAuthSubscribe runs once for each subscriber and nothing
        // happens until one subscribes.
        return observable;
    }


   @Override
   public void onCleared() {
        super.onCleared();
      // Only the plain-BLE path is cancelled; a mesh scan is left to the 30 000 ms timeout set in
      // startScan.
      if (!meshMode) {
            foundDevices.clear();
            BleManager.getInstance().cancelScan();
        }
    }

   /**
    * A Runnable that provisions one device over BLE and writes into the enclosing view model's
    * shared lists, counters and LiveData.
    */
   public class DeviceConfigTask implements Runnable {
        public BleDeviceModel device;

      public DeviceConfigTask(BleDeviceModel device) {
            this.device = device;
        }

       @Override public void run() {
            BleDevice bleDevice = device.device;
           LogUtils.dTag("batch", "开始蓝牙配网：" + bleDevice.getMac());
            // The provisioning parameters are the application context, the session token and the
            // target BLE device.
            BleConfigParams params = new BleConfigParams.Builder().setContext(MainApplication.instance)
                .setToken(UserSession.getInstance().token)
                .setDevice(bleDevice)
                .build();

            BleAuthTaskV1 authTask = new BleAuthTaskV1();
            authTask.startConfig(params, new Callback() {
                @Override public void onStepNotify(String s) {}

               @Override public void onFailed(int errorCode, String errorMsg) {
                    // The task is stopped before reporting. The posted pair is (total failures so
                    // far, false), for example (2, false) on the second failure.
                    authTask.stopConfig();
                    configuredDevices.add(device);
                    int failures = failureCount.incrementAndGet();
                    configResultLiveData.postValue(Pair.create(failures, false));
                }

               @Override public void onSuccess(DeviceResultModel result) {
                    authTask.stopConfig();
                    final EditDeviceSubscribe subscribe =
                        new EditDeviceSubscribe(Akeeta_BleDeviceViewModel.this, device);
                    // A timeout or any upstream error is replaced by an empty ArgDeviceInfo, so
                    // DeviceAddConsumer receives it instead of ConfigErrorConsumer; the
                    // subscription is kept in disposables.
                    Akeeta_BleDeviceViewModel.this.disposables.add(
                        Observable.create(subscribe).timeout(
                                3L, TimeUnit.MINUTES)
                            .onErrorReturnItem(new ArgDeviceInfo())
                            .subscribe(new DeviceAddConsumer(
                                    Akeeta_BleDeviceViewModel.this,
                                    device),
                                new ConfigErrorConsumer(
                                    Akeeta_BleDeviceViewModel.this)));
                }
            });
        }
    }

}

package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.base.RxBaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;
import app.device.gatewayconfig.DeviceConnectCallback;
import app.device.gatewayconfig.DeviceCreateMapper;
import app.device.gatewayconfig.DeviceCreateSource;
import app.device.gatewayconfig.RetryOnErrorFunction;
import product.device.model.DeviceSelection;

import com.dorrovo.argracesdk.ble.gatt.config.task.ble.BleAuthTaskV1;
import com.dorrovo.argracesdk.ble.gatt.config.task.ble.BleConfigParams;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.gatt.protocol.bean.ArgCreateDevice;
import com.dorrovo.argracesdk.ble.gatt.protocol.bean.DeviceResultModel;
import com.dorrovo.argracesdk.ble.gatt.utils.ScanRecordUtil;
import com.dorrovo.argracesdk.ble.mesh.BleMeshController;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.mesh.ArgMeshRequest;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshAddress;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshKeys;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshProvisionParams;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Pairs one device in three steps, each posted as a DeviceSelection (its step; status 1 busy,
 * 2 done, 3 failed): hand it the Wi-Fi network and a fresh token over BLE, register it in the
 * current house with that token until the cloud knows it (it is online) or the time is up, then
 * set its time zone. A BLE-mesh device (mode 6) is provisioned into the house's mesh instead of
 * the first step, and registered with its mesh address and device key.
 */
public class Akeeta_DeviceConnectProgressViewModel extends RxBaseViewModel {

    public final MutableLiveData<DeviceSelection> resultLiveData = new MutableLiveData<>();
    public final ArgDeviceRegistration deviceRepository = new ArgDeviceRegistration();
    public final AppState houseManager = AppState.getInstance();
    public int mode;
    public String deviceName;
    public int roomId;
    public String wifiName;
    public String password;
    public BleDevice bleDevice;
    public DeviceResultModel deviceResult;
    /** Set while the configuration over BLE runs. */
    public boolean waiting;
    /** Set while registration is retried. */
    public boolean polling;
    /** The device being registered; its mesh address, if any, gets the reset command on timeout. */
    public ArgCreateDevice gatewayDevice = new ArgCreateDevice();
    /** How long registration is retried before the pairing counts as failed. */
    public long connectTimeout = 60000;
    public String token;
    public BleAuthTaskV1 configTask;
    /** What registration sends: "0" and Wi-Fi, or for a mesh device its node type and key. */
    public String nodeType = "0";
    public String meshDevKey;
    public ArgCreateDevice.ProtocolType protocolType = ArgCreateDevice.ProtocolType.WIFI;
    public final ArgMeshRequest meshRequest = new ArgMeshRequest();

    public Akeeta_DeviceConnectProgressViewModel(@NonNull Application application) {
        super(application);
    }

    public void startConfig() {
        resultLiveData.setValue(new DeviceSelection(0, 1));
        if (mode == 6) {
            startMeshConfig();
            return;
        }
        token = UUID.randomUUID().toString().replace("-", "");
        waiting = true;
        configTask = new BleAuthTaskV1();
        configTask.startConfig(new BleConfigParams.Builder().setContext(getApplication()).setToken(token)
                .setDevice(bleDevice).setWifi(wifiName, password).build(), new DeviceConnectCallback(this));
    }

    /** The device took the network: registers it with the token until the cloud knows it. */
    public void startConnect() {
        waiting = false;
        polling = true;
        resultLiveData.postValue(new DeviceSelection(1, 1));
        gatewayDevice.setMac(bleDevice == null ? null : bleDevice.getMac());
        RetryState retryState = new RetryState(this, System.currentTimeMillis(), connectTimeout);
        ObservableOnSubscribe<ArgDevice> register = new DeviceCreateSource(this, nodeType, token, null, meshDevKey, gatewayDevice.getMac(),
                gatewayDevice.getMeshAddress(), null, protocolType);
        Function<Throwable, ObservableSource<Object>> retry = new RetryOnErrorFunction(retryState);
        Function<ArgDevice, ObservableSource<ArgDevice>> setTimeZone = new DeviceCreateMapper(this);
        disposables.add(Observable.create(register)
                .retryWhen(errors -> errors.flatMap(retry))
                .flatMap(setTimeZone)
                .subscribeOn(Schedulers.io())
                .subscribe(device -> {
                    polling = false;
                    DeviceSelection done = new DeviceSelection(2, 2);
                    done.device = device;
                    resultLiveData.postValue(done);
                }, error -> {
                    polling = false;
                    resultLiveData.postValue(DeviceSelection.create(1, 0, error.getMessage()));
                }));
    }

    /**
     * A mesh device: the house's network keys, the device's product parameters (by its UUID) and
     * a unicast address for that product from the cloud, then provisioning; registration follows.
     */
    public void startMeshConfig() {
        String houseId = houseManager.getCurrentHouseId();
        String uuid = ScanRecordUtil.meshDeviceUuid(bleDevice.getScanRecord());
        meshRequest.fetchMeshNetKeyAndAppKey(houseId, new MeshStep<ArgMeshKeys>(keys ->
                meshRequest.fetchMeshProvisionParams(uuid, new MeshStep<ArgMeshProvisionParams>(params ->
                        meshRequest.fetchMeshAddress(houseId, params.getProductKey(), new MeshStep<ArgMeshAddress>(address ->
                                BleMeshController.getInstance().provision(bleDevice, keys.getNetKey(), keys.getAppKey(),
                                        address.getPrimaryAddress(), params.getElementCount(), new BleMeshController.ProvisionCallback() {
                                            @Override
                                            public void onProvisionSuccess(String deviceKey) {
                                                nodeType = String.valueOf(params.getNodeType());
                                                meshDevKey = deviceKey;
                                                protocolType = ArgCreateDevice.ProtocolType.BLE_MESH;
                                                gatewayDevice.setMeshAddress(String.valueOf(address.getPrimaryAddress()));
                                                startConnect();
                                            }

                                            @Override
                                            public void onProvisionFailed(String reason) {
                                                resultLiveData.postValue(DeviceSelection.create(0, 0, reason));
                                            }
                                        })))))));
    }

    /** One cloud step of the mesh pairing: its answer goes on, a failure ends the pairing at step 0. */
    public class MeshStep<T> implements ArgHttpCallback<T> {
        public final Consumer<T> next;

        public MeshStep(Consumer<T> next) {
            this.next = next;
        }

        @Override
        public void argHttpSuccessCallback(T data) {
            next.accept(data);
        }

        @Override
        public void argHttpFailureCallbak(ArgHTTPError error) {
            resultLiveData.postValue(DeviceSelection.create(0, 0, error.getErrorMsg()));
        }
    }

    @Override
    public void onCleared() {
        polling = false;
        if (configTask != null) {
            configTask.stopConfig();
        }
        super.onCleared();
    }

    /** What RetryOnErrorFunction needs to decide on another registration attempt. */
    public static class RetryState {
        public final WeakReference<Akeeta_DeviceConnectProgressViewModel> viewModelRef;
        public final long startTime;
        public final long timeoutMillis;

        public RetryState(Akeeta_DeviceConnectProgressViewModel viewModel, long startTime, long timeoutMillis) {
            this.viewModelRef = new WeakReference<>(viewModel);
            this.startTime = startTime;
            this.timeoutMillis = timeoutMillis;
        }
    }
}

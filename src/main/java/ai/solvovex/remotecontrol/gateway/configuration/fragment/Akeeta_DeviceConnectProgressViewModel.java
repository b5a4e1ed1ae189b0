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
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.device.entity.ArgDevice;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Pairs one device in three steps, each posted as a DeviceSelection (step as deviceId; mode 1 busy,
 * 2 done, 3 failed): hand it the Wi-Fi network and a fresh token over BLE, register it in the
 * current house with that token until the cloud knows it (it is online) or the time is up, then
 * set its time zone.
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

    public Akeeta_DeviceConnectProgressViewModel(@NonNull Application application) {
        super(application);
    }

    public void startConfig() {
        resultLiveData.setValue(new DeviceSelection(0, 1));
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
        ObservableOnSubscribe<ArgDevice> register = new DeviceCreateSource(this, "0", token, null, null, gatewayDevice.getMac(),
                null, null, ArgCreateDevice.ProtocolType.WIFI);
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

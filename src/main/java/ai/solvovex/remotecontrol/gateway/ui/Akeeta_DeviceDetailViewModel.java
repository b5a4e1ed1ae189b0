/*
 * Holds a device detail screen's state as LiveData fields. loadDeviceInfo searches the shared
 * AppState room list for the device, and getDeviceVersion reads back the upgrade list already held
 * in upgradeListResult. queryUpgradeStatus and deleteDevice send cloud requests on the io
 * scheduler and pass each response to observer and callback objects built around this view model.
 * The repositories come from getInstance, so the room list read here is the one AppState holds.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;
import app.device.handlers.ActionResultCallback;
import app.device.handlers.UpgradeStatusCallback;
import app.device.repository.DeviceApiRepository;
import app.device.repository.DeviceUpdateObserver;
import app.device.repository.UpgradeListObserver;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * A device as the home's rooms hold it, its firmware upgrades, their progress and its removal.
 */
public class Akeeta_DeviceDetailViewModel extends BoneViewModel {

    /**
     * loadDeviceInfo sets this with setValue, so that call must come from the main thread; when no
     * room holds the id, the previous value stays.
     */
    public MutableLiveData<ArgDeviceInfo> deviceInfo = new MutableLiveData<>();
    /**
     * Read by getDeviceVersion; no method of this class writes it.
     */
    public MutableLiveData<ResponseModel<List<ArgDeviceVersion>>> upgradeListResult = new MutableLiveData<>();
    public MutableLiveData<ResponseModel<ArgDeviceUpgradeStatus>> upgradeStatusResult = new MutableLiveData<>();
    /**
     * deleteDevice posts the loading state here before its request starts.
     */
    public MutableLiveData<ResponseModel<Akeeta_ActionResultModel>> actionResult = new MutableLiveData<>();
    public DeviceApiRepository deviceRepository = DeviceApiRepository.getInstance();
    public AppState roomRepository = AppState.getInstance();
    /** The progress of an upgrade that is running (0 when none), and the one last reported. */
    public int upgradingProgress;
    public int currentProgress;

    public Akeeta_DeviceDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /** Shows the device with this id from the home's rooms; nothing when they don't hold it. */
    public void loadDeviceInfo(String deviceId) {
        // A null room list, or a room whose device list is null, is skipped rather than failing;
        // the first device whose id matches wins and ends the search.
        if (roomRepository.roomList != null) {
            for (ArgRoomInfo room : roomRepository.roomList) {
                if (room.getUserDeviceVoList() != null) {
                    for (ArgDeviceInfo device : room.getUserDeviceVoList()) {
                        // Compared as device.getDeviceId().equals(deviceId), so a null deviceId
                        // argument never matches.
                        if (device.getDeviceId().equals(deviceId)) {
                            deviceInfo.setValue(device);
                            return;
                        }
                    }
                }
            }
        }
    }

    /** The upgrade the last check offers for this firmware type, or null. */
    public ArgDeviceVersion getDeviceVersion(int firmwareType) {
        // Uses only the value already in upgradeListResult and sends no request; before any list
        // is stored, or when its data is null, the result is null.
        ResponseModel<List<ArgDeviceVersion>> result = upgradeListResult.getValue();
        if (result != null && result.getData() != null) {
            for (ArgDeviceVersion version : result.getData()) {
                // Firmware types are compared as text, so the int is turned into a string first:
                // firmwareType 2 matches a version whose getFirmwareType() is "2", but not "02".
                if (String.valueOf(firmwareType).equals(version.getFirmwareType())) {
                    return version;
                }
            }
        }
        return null;
    }

    public void queryUpgradeStatus(String deviceId, String firmwareType) {
        // The two values go into the string map as given, null included, since HashMap accepts
        // null values.
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("firmwareType", firmwareType);
        // subscribeOn(Schedulers.io()) takes the request off the main thread; with no observeOn,
        // the observer runs on the thread that delivers the response.
        ArgHTTPClient.userServiceClient().sServerInstance.checkDeviceUpgradeProgress("/api/oem_app/ota/check_upgrade_progress", map)
                .subscribeOn(Schedulers.io()).subscribe(new UpgradeListObserver<ArgDeviceUpgradeStatus>(deviceRepository, new UpgradeStatusCallback(this)));
    }

    public void deleteDevice(String deviceId) {
        // postValue queues the loading state, so deleteDevice may be called from any thread.
        actionResult.postValue(ResponseModel.ofLoading());
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        // What follows the loading state is left to DeviceUpdateObserver, given the repository,
        // and to the ActionResultCallback built on this view model.
        ArgHTTPClient.userServiceClient().sServerInstance.deleteDevice("/api/oem_app/device/delete", map)
                .subscribeOn(Schedulers.io()).subscribe(new DeviceUpdateObserver(deviceRepository, new ActionResultCallback(this)));
    }
}

/*
 * Both save paths first set updateResult to loading on the calling thread, which makes loading
 * true through Transformations.map. modifyName then runs ModifyDeviceSource as an Observable and
 * posts each value it emits. updateRoom sends the device-update request on the io scheduler and
 * leaves the outcome to DeviceUpdateObserver and RoomUpdateCallback, which get the room id and
 * name.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.device.handlers.ModifyDeviceSource;
import app.device.handlers.RoomUpdateCallback;
import app.device.repository.DeviceApiRepository;
import app.device.repository.DeviceUpdateObserver;

import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Saves a device's new name or room; updateResult carries the change that was saved.
 */
public class Akeeta_DeviceModifyViewModel extends BoneViewModel {

    public DeviceApiRepository deviceRepository = DeviceApiRepository.getInstance();
    /** The toolbar's save: each new value asks the shown page to save. */
    public MutableLiveData<Integer> randomValue = new MutableLiveData<>();
    public MutableLiveData<ResponseModel<DeviceUpdateEvent>> updateResult = new MutableLiveData<>();
    /** True while a save runs. */
    public LiveData<Boolean> loading = Transformations.map(updateResult, result -> result.status == ResponseModel.STATUS_LOADING);

    public Akeeta_DeviceModifyViewModel(@NonNull Application application) {
        super(application);
    }

    public void modifyName(String deviceId, String name) {
        // setValue needs the main thread, so modifyName must be called from it, as the name
        // fragment's LiveData observer does.
        updateResult.setValue(ResponseModel.ofLoading());
        Observable<ResponseModel<DeviceUpdateEvent>> source = Observable.create(new ModifyDeviceSource(this, deviceId, name));
        // Without subscribeOn, ModifyDeviceSource runs on the calling thread; postValue still lets
        // an emission from any thread reach updateResult.
        source.subscribe(updateResult::postValue);
    }

    public void updateRoom(String deviceId, int roomId, String roomName) {
        updateResult.setValue(ResponseModel.ofLoading());
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        // Only deviceId and roomId are sent; roomName goes to RoomUpdateCallback alone.
        map.put("roomId", roomId);
        ArgHTTPClient.userServiceClient().sServerInstance.modifyDeviceInfo("/api/oem_app/device/update", map)
                .subscribeOn(Schedulers.io()).subscribe(new DeviceUpdateObserver(deviceRepository, new RoomUpdateCallback(this, roomId, roomName)));
    }
}

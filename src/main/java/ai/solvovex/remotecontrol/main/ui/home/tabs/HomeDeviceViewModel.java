/*
 * Supplies HomeDeviceFragment with device and room lists read from the shared AppState, and
 * decides whether devices can be controlled. canOperate allows control when either the gateway
 * path is usable (an online gateway plus network) or the Bluetooth path is usable (Bluetooth on
 * plus advertise permission). Each call posts the outcome to stateLiveData. The list methods
 * return the matching room's device list or a filtered list of rooms, and they return an empty
 * list when AppState has no rooms.
 */
package ai.solvovex.remotecontrol.main.ui.home.tabs;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.base.family.AppState;

import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.NetworkUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class HomeDeviceViewModel extends BoneSubViewModel {
    /**
     * first is whether control is possible; second is whether a gateway exists. When control is
     * possible, both are true.
     */
    public MutableLiveData<Pair<Boolean, Boolean>> stateLiveData = new MutableLiveData<>();
    public CompositeDisposable disposable = new CompositeDisposable();
    public AppState appState;

    public HomeDeviceViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        appState = AppState.getInstance();
    }


    /**
     * Blocked only when both paths fail. For example, no gateway with Bluetooth on and permission
     * granted gives true. An online gateway with no network and Bluetooth off gives false, and
     * posts (false, true) because a gateway exists. postValue lets this run from any thread.
     */
    public boolean canOperate(boolean advertisePermission) {
        ArgDeviceInfo argDeviceInfo = appState.getGateway();
        boolean isBluetoothEnable = BeaconAdvertisingManager.getInstance().isBluetoothEnable();
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(MainApplication.instance);
        if (((argDeviceInfo == null || !argDeviceInfo.isOnline()) || !isNetworkAvailable)
                && (!isBluetoothEnable || !advertisePermission)
        ) {
            stateLiveData.postValue(Pair.create(false, argDeviceInfo != null));

            return false;
        }

        stateLiveData.postValue(Pair.create(true, true));
        return true;
    }

    /**
     * 获取指定房间下的设备
     */
    public List<ArgDeviceInfo> getDevicesInRoom(int roomId) {
        List<ArgRoomInfo> allRooms = appState.roomList;
        if (allRooms != null) {
            for (ArgRoomInfo room : allRooms) {
                if (room.getRoomId() == roomId) {
                    return room.getUserDeviceVoList();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * A room qualifies when its device list is non-null and non-empty and it does not hold only a
     * gateway. Each call builds a new list.
     */
    public List<ArgRoomInfo> getControllableRooms() {
        List<ArgRoomInfo> rooms = new ArrayList<>();
        List<ArgRoomInfo> allRooms = appState.roomList;
        if (allRooms != null) {
            for (ArgRoomInfo room : allRooms) {
                if (room.getUserDeviceVoList() != null && !room.getUserDeviceVoList().isEmpty()
                        && !room.hasGatewayOnly()
                ) {
                    rooms.add(room);
                }
            }
        }
        return rooms;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes any subscriptions added to disposable when the view model is cleared.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

package app.core.base.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;
import ai.solvovex.remotecontrol.ble.model.BleDeviceInfo;

import android.text.TextUtils;

import ai.solvovex.remotecontrol.event.DeviceListUpdateEvent;

import app.core.base.callback.ResultCallback;
import app.prefs.PreferenceHelper;
import app.ui.shared.house.RoomListOnSubscribe;

import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's house state: the current house and the stores that keep it between starts.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    /** The user's houses, as the cloud last listed them. */
    public List<ArgHouseInfo> houses;

    /** Room and device states as the app last set them. */
    public final RoomStore dataStore = new RoomStore(this);

    /** HOME_CONFIG: CURRENT_HOUSE_ID, CURRENT_IS_MASTER and the per-house UI state. */
    public PreferenceHelper homeConfig;

    /** SP_NAME_REMOTE_CONTROL_DATA: the remote-control data of the houses. */
    public PreferenceHelper remoteControlData;

    public ArgHouseInfo currentHouse;

    /** The signed-in user; logout clears it with the rooms. */
    public ArgUser currentUser;

    /** The current house's rooms with their devices, as last loaded. */
    public List<ArgRoomInfo> roomList;

    /** The houses' cloud requests that the house screens make. */
    public HouseRepository houseRepository = new HouseRepository();

    /**
     * Set while the room manager runs for a house opened from the house settings: the React pages
     * then ask about that house (manageHouseId, its remote control manageMac, manageIsMaster)
     * instead of the current one.
     */
    public boolean manageMode;

    public String manageHouseId;

    public String manageMac;

    public boolean manageIsMaster;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** The one AppState, making its house requests through houseRepository. */
    public static AppState create(HouseRepository houseRepository) {
        INSTANCE.houseRepository = houseRepository;
        return INSTANCE;
    }

    /**
     * The user's houses as the house screens list them, each with its room count and whether the
     * user owns it (houses are refreshed on the way).
     */
    public void loadFamilies(ResultCallback<List<Akeeta_SimpleFamilyModel>> callback) {
        getHouseList().concatMapIterable(list -> list)
                .concatMap(house -> call(ArgHTTPClient.userServiceClient().sServerInstance
                        .fetchHouseDetailInfo(ServerUrl.HOUSE_GET_INFO, Collections.singletonMap("houseId", house.getHouseId())))
                        .map(detail -> {
                            Akeeta_SimpleFamilyModel family = new Akeeta_SimpleFamilyModel(house.getHouseId(), house.getName());
                            family.setMyselfOwn(house.isMaster());
                            family.setRoomCount(detail.getRoomList() == null ? 0 : detail.getRoomList().size());
                            return family;
                        }))
                .toList()
                .subscribe(callback::onSuccess, error -> {
                    if (error instanceof ArgHTTPError) {
                        callback.onFailure(((ArgHTTPError) error).getErrorCode(), ((ArgHTTPError) error).getErrorMsg());
                    } else {
                        callback.onFailure(-1, error.getMessage());
                    }
                });
    }

    /** The user's houses from the cloud; they replace houses. */
    public Observable<List<ArgHouseInfo>> getHouseList() {
        return houseRepository.fetchHouseList().doOnNext(list -> houses = list);
    }

    /**
     * The current house, fetched anew: the listed house whose id HOME_CONFIG holds, else the first
     * one, which then becomes the current house.
     */
    public Observable<ArgHouseInfo> getHouseInfo() {
        return getHouseList().map(this::selectHouse);
    }

    /** Of the listed houses, the current one, else the first one, which then becomes current. */
    ArgHouseInfo selectHouse(List<ArgHouseInfo> list) throws ArgHTTPError {
        if (list.isEmpty()) {
            throw new ArgHTTPError(-1, "no house");
        }
        ArgHouseInfo house = list.get(0);
        for (ArgHouseInfo info : list) {
            if (TextUtils.equals(info.getHouseId(), getCurrentHouseId())) {
                house = info;
            }
        }
        currentHouse = house;
        homeConfig.editor.putString("CURRENT_HOUSE_ID", house.getHouseId())
                .putBoolean("CURRENT_IS_MASTER", house.isMaster()).commit();
        return house;
    }

    /** The current house's rooms from the cloud. */
    public Observable<List<ArgRoomInfo>> getRooms() {
        return Observable.create(new RoomListOnSubscribe(this, getCurrentHouseId()));
    }

    /** Tells the screens that the rooms changed. */
    public void refresh() {
        EventBus.getDefault().post(new DeviceListUpdateEvent());
    }

    /** One cloud call on the io scheduler: its object, or its ArgHTTPError. */
    static <T> Observable<T> call(Observable<BaseResponse<T>> request) {
        return Observable.<T>create(emitter -> request.subscribeOn(Schedulers.io()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                if (t != null) {
                    emitter.onNext(t);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                emitter.tryOnError(error);
            }
        }));
    }

    /** The current house's id, or null before a house is known. */
    public String getCurrentHouseId() {
        if (currentHouse == null || TextUtils.isEmpty(currentHouse.getHouseId())) {
            return null;
        }
        return currentHouse.getHouseId();
    }

    /** The house's gateway: the first one among the rooms' devices, or null. */
    public ArgDeviceInfo getGateway() {
        if (roomList != null) {
            for (ArgRoomInfo room : roomList) {
                List<ArgDeviceInfo> roomDevices = room.getUserDeviceVoList();
                for (int i = 0; roomDevices != null && i < roomDevices.size(); i++) {
                    if (roomDevices.get(i).isGateway()) {
                        return roomDevices.get(i);
                    }
                }
            }
        }
        return null;
    }

    /** The house's BLE light strips, each with its room's name and whether it is connected now. */
    public ArrayList<BleDeviceInfo> getDevices() {
        ArrayList<BleDeviceInfo> devices = new ArrayList<>();
        if (roomList != null) {
            for (ArgRoomInfo room : roomList) {
                List<ArgDeviceInfo> roomDevices = room.getUserDeviceVoList();
                for (int i = 0; roomDevices != null && i < roomDevices.size(); i++) {
                    if (roomDevices.get(i).isBleLightStrip()) {
                        BleDeviceInfo device = new BleDeviceInfo(roomDevices.get(i));
                        device.setRoomName(room.getName());
                        device.setConnect(BleManager.getInstance().isConnected(device.getMac()));
                        devices.add(device);
                    }
                }
            }
        }
        return devices;
    }

    public ArrayList<BleDeviceInfo> getConnectedBleDevices() {
        ArrayList<BleDeviceInfo> connected = new ArrayList<>();
        for (BleDeviceInfo device : getDevices()) {
            if (device.isConnect()) {
                connected.add(device);
            }
        }
        return connected;
    }

    /** Whether the strip with this MAC belongs to the house. */
    public boolean hasDevice(String mac) {
        for (BleDeviceInfo device : getDevices()) {
            if (TextUtils.equals(device.getMac(), mac)) {
                return true;
            }
        }
        return false;
    }
}

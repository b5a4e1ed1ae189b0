package app.gateway.ble.device;

import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import app.core.base.family.AppState;
import app.device.repository.DeviceApiRepository;
import app.device.repository.UpgradeListObserver;
import app.util.UserSession;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Registers one configured BLE device with the server under the current house and room each time
 * the resulting Observable is subscribed. It settles the room, looks up that room's group address,
 * builds the edit parameters and sends them on the IO scheduler. A DeviceInfoCallback wraps the
 * emitter, so the stream emits the returned device info and completes, or errors.
 */
public final class EditDeviceSubscribe implements ObservableOnSubscribe {
    public final Akeeta_BleDeviceViewModel viewModel;
    public final BleDeviceModel device;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel = this.viewModel;
        BleDeviceModel bleDeviceModel = this.device;
        String houseId = akeeta_BleDeviceViewModel.configManager.getCurrentHouseId();
        String token = UserSession.getInstance().token;
        // This local copy is read only for the check below; later steps re-read viewModel.roomId,
        // so the fallback takes effect.
        int roomId = akeeta_BleDeviceViewModel.roomId;
        int groupAddress = 0;
        // fall back to the first room when no room is selected
        if (roomId <= 0) {
            List<ArgRoomInfo> rooms = akeeta_BleDeviceViewModel.configManager.roomList;
            if (rooms != null && !rooms.isEmpty()) {
                // The fallback is written into the view model, so later devices handled by it keep
                // that room. For example, roomId 0 with rooms [id 5, id 7] sets roomId to 5.
                akeeta_BleDeviceViewModel.roomId = rooms.get(0).getRoomId();
            }
        }
        AppState configManager = akeeta_BleDeviceViewModel.configManager;
        int currentRoomId = akeeta_BleDeviceViewModel.roomId;
        List<ArgRoomInfo> roomList = configManager.roomList;
        if (roomList != null) {
            for (ArgRoomInfo room : roomList) {
                // There is no break, so if several rooms share the id the last one wins. With no
                // match, or a null list, groupAddr is sent as 0.
                if (room.getRoomId() == currentRoomId) {
                    groupAddress = room.getGroupAddr();
                }
            }
        }
        JSONArray type = new JSONArray();
        // Once serialised below, the type parameter is the string "[101]".
        type.put(101);
        int editRoomId = akeeta_BleDeviceViewModel.roomId;
        String typeStr = type.toString();
        String alias = bleDeviceModel.alias;
        String mac = bleDeviceModel.device.getMac();
        DeviceInfoCallback callback = new DeviceInfoCallback(akeeta_BleDeviceViewModel, bleDeviceModel, emitter);
        DeviceApiRepository repository = DeviceApiRepository.getInstance();
        Objects.requireNonNull(repository);
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("name", alias);
        params.put("groupAddr", groupAddress);
        params.put("type", typeStr);
        params.put("roomId", editRoomId);
        params.put("mac", mac);
        params.put("token", token);
        // UpgradeListObserver receives both the repository and the callback, and the emitter is
        // completed only through that callback.
        ArgHTTPClient.userServiceClient().sServerInstance.registerDevice("/api/device/equipment/edit", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new UpgradeListObserver<>(repository, callback));
    }

    public EditDeviceSubscribe(Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel, BleDeviceModel bleDeviceModel) {
        this.viewModel = akeeta_BleDeviceViewModel;
        this.device = bleDeviceModel;
    }
}

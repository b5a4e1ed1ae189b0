/*
 * Reacts to new device info on the detail screen in three steps. It starts a firmware upgrade list
 * check for that device, binds the info to the layout and shows the name of the room the activity
 * was opened for. The upgrade check runs on an io thread and reports through RoomListCallback into
 * the view model's upgradeListResult, which first receives a loading state. The room name comes
 * from the room list already cached in the room repository, and no request is made for it.
 */
package app.device.handlers;

import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

import app.device.repository.DeviceApiRepository;
import app.device.repository.UpgradeListObserver;

import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DeviceInfoObserver implements Observer {

    public final Akeeta_DeviceDetailActivity activity;

    public DeviceInfoObserver(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Akeeta_DeviceDetailActivity activity = this.activity;
        ArgDeviceInfo argDeviceInfo = (ArgDeviceInfo) obj;
        Objects.requireNonNull(activity);
        // A null value leaves the screen unchanged and starts no request.
        if (argDeviceInfo != null) {
            Akeeta_DeviceDetailViewModel roomsViewModel = activity.viewModel;
            String deviceId = argDeviceInfo.getDeviceId();
            // Loading is posted before the request starts, so observers can show progress before
            // any result or failure arrives.
            roomsViewModel.upgradeListResult.postValue(ResponseModel.ofLoading());
            DeviceApiRepository apiRepository = roomsViewModel.deviceRepository;
            RoomListCallback callback = new RoomListCallback(roomsViewModel);
            Objects.requireNonNull(apiRepository);
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            HashMap map = new HashMap();
            map.put("deviceId", deviceId);
            // subscribeOn moves the HTTP call off the main thread. UpgradeListObserver receives
            // the repository and the callback, and that callback posts the final list or failure.
            client.sServerInstance.checkDeviceUpgradeList("/api/oem_app/ota/check_upgrade_list", map).subscribeOn(Schedulers.io())
                    .subscribe(new UpgradeListObserver(apiRepository, callback));

            activity.binding.setDetail(argDeviceInfo);
            List<ArgRoomInfo> list = activity.viewModel.roomRepository.roomList;
            String roomName = "";
            // The first room whose id equals activity.roomId supplies the name. For example, with
            // rooms 3 and 7 and roomId 7, the second room's name is shown. With no match or no
            // cached list, the label stays empty.
            if (list != null) {
                Iterator<ArgRoomInfo> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ArgRoomInfo next = it.next();
                    if (next.getRoomId() == activity.roomId) {
                        roomName = next.getName();
                        break;
                    }
                }
            }
            activity.binding.itemDeviceInRoom.setDetail(roomName);
            return;
        }
    }
}

/*
 * Handles a click on a room entry inside a provisioned device row. A room with id 0 or below acts
 * as the add-room entry and opens a dialog. Any other room sends a server edit that moves the
 * device into that room. The row index picks the device from both allDevices and argDeviceInfos,
 * so the two lists must be in the same order, and the room index picks from that device's rooms
 * list. The HTTP result goes through ModifyDeviceCallback to DeviceRoomUpdateCallback, which
 * receives both indexes.
 */
package app.provision.listener;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;
import ai.solvovex.remotecontrol.utils.ToastUtil;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;
import android.view.View;

import app.device.gatewayconfig.BleLightSelectListener;
import app.device.gatewayconfig.CreateRoomCallback;
import app.device.gatewayconfig.HintDialogInitializer;
import app.device.repository.DeviceApiRepository;
import app.device.repository.ModifyDeviceCallback;
import app.gateway.ble.device.DeviceRoomUpdateCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class RoomItemClickListener implements OnItemClickListener {
    public final ProvisionSuccessAdapter adapter;
    public final int position;

    public RoomItemClickListener(ProvisionSuccessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int roomPosition) {
        ProvisionSuccessAdapter adapter = this.adapter;
        int position = this.position;
        ProvisionSuccessAdapter.OnSuccessItemListener roomSelectListener = adapter.selectListener;
        if (roomSelectListener != null) {
            // The select listener must be a BleLightSelectListener for this cast to succeed.
            Akeeta_BleLightListSelectFragment fragment = ((BleLightSelectListener) roomSelectListener).fragment;
            BleDeviceModel bleDeviceModel = fragment.viewModel.allDevices.get(position);
            ArgRoomInfo argRoomInfo = bleDeviceModel.rooms.get(roomPosition);
            if (argRoomInfo.getRoomId() <= 0) {
                // The clicked entry comes from this same list, so a list of 16 entries, the
                // add-room entry included, shows the limit toast instead of the dialog.
                if (bleDeviceModel.rooms.size() > 15) {
                    ToastUtil.showResToast(R.string.room_limit);
                    return;
                }
                CommonDialog commonDialog = new CommonDialog<>(fragment.getString(R.string.add_room), "", 2, fragment.getActivity(), new CreateRoomCallback(fragment));
                commonDialog.initListener = new HintDialogInitializer(commonDialog);
                commonDialog.show(fragment.getActivity().getSupportFragmentManager(), "addRoom");
                // The add-room dialog is stored in the fragment's disconnectDialog field.
                fragment.disconnectDialog = commonDialog;
                return;
            }
            int roomId = argRoomInfo.getRoomId();
            Akeeta_BleDeviceViewModel viewModel = fragment.viewModel;
            ArgDeviceInfo argDeviceInfo = viewModel.argDeviceInfos.get(position);
            String houseId = viewModel.configManager.getCurrentHouseId();
            DeviceApiRepository instance = DeviceApiRepository.getInstance();
            DeviceRoomUpdateCallback callback = new DeviceRoomUpdateCallback(viewModel, argDeviceInfo, roomId, position, roomPosition);
            ArgHTTPClient client = ArgHTTPClient.userServiceClient();
            // The body carries the device's current fields plus the new roomId, with its present
            // room sent as oldRoomId; moving from room 4 to room 7 sends roomId 7 and oldRoomId 4.
            HashMap<String, Object> params = new HashMap<>();
            params.put("groupAddr", argDeviceInfo.getGroupAddr());
            params.put("houseId", houseId);
            // property is sent only when it is non-null and non-empty.
            if (!TextUtils.isEmpty(argDeviceInfo.getProperty())) {
                params.put("property", argDeviceInfo.getProperty());
            }
            params.put("name", argDeviceInfo.getName());
            params.put("id", argDeviceInfo.getId());
            params.put("type", argDeviceInfo.getType());
            params.put("roomId", Integer.valueOf(roomId));
            params.put("oldRoomId", Integer.valueOf(argDeviceInfo.getRoomId()));

            // The request is subscribed on the io scheduler, and no observeOn is applied here
            // before ModifyDeviceCallback gets the result.
            client.sServerInstance.modifyDeviceInfo("/api/device/equipment/edit", params).subscribeOn(Schedulers.io())
                    .subscribe(new ModifyDeviceCallback(instance, callback));
        }
    }
}

/*
 * Handles the name typed into the new-room dialog of the light-list fragment. A name that matches
 * one in the view model's cached room list is rejected with a toast. Otherwise ArgRoomManager is
 * asked to create the room in the current house, and the result goes to RoomCreateCallback, which
 * is given AppState, the name and a RoomAddCallback that wraps the view model.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.utils.ToastUtil;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.text.TextUtils;

import app.core.base.family.AppState;
import app.data.RoomCreateCallback;
import app.gateway.ble.device.RoomAddCallback;
import app.util.UserSession;

import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CreateRoomCallback implements CommonDialog.ResultCallback {
    public final Akeeta_BleLightListSelectFragment fragment;

    public CreateRoomCallback(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override // ai.solvovex.remotecontrol.widget.dialog.CommonDialog.ResultCallback
    public final void onResult(Object obj) {
        Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment = this.fragment;
        // The dialog result is cast to String. A null name is caught as a duplicate only if a
        // cached room also has a null name, since TextUtils.equals treats two nulls as equal.
        String roomName = (String) obj;
        Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel = akeeta_BleLightListSelectFragment.viewModel;
        boolean nameTaken = false;
        List<ArgRoomInfo> list = akeeta_BleDeviceViewModel.configManager.roomList;
        // A null room list skips the duplicate check, so any name goes to the create call.
        if (list != null) {
            Iterator<ArgRoomInfo> it = list.iterator();
            while (it.hasNext()) {
                // The match is exact and case-sensitive, and TextUtils.equals accepts nulls. The
                // loop does not break, but nameTaken stays true once set.
                if (TextUtils.equals(roomName, it.next().getName())) {
                    nameTaken = true;
                }
            }
        }
        if (nameTaken) {
            ToastUtil.showResToast(R.string.room_name_exists);
            return;
        }
        // The create call takes two ids from cached state: familyId from the view model's config
        // manager and houseId from the user session.
        String familyId = akeeta_BleDeviceViewModel.configManager.getCurrentHouseId();
        AppState instance = AppState.getInstance();
        RoomAddCallback roomAddCallback = new RoomAddCallback(akeeta_BleDeviceViewModel);
        // This only checks that houseRepository is set; the create call below does not use it.
        Objects.requireNonNull(instance.houseRepository);
        ArgRoomManager.initialize().createNewRoom(familyId, UserSession.getInstance().houseId, roomName, new BaseDataSource.SimpleArgHttpCallback<>(new RoomCreateCallback(instance, roomAddCallback, roomName)));
    }
}

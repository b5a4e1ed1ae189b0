/*
 * Observer that asks the view model to reload rooms whenever the remote-control info changes. The
 * received info is not passed on, so every change triggers the same full room load.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import androidx.lifecycle.Observer;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;

public final class RemoteControlInfoObserver implements Observer<ArgRemoteControlInfo> {
    public final MainActivity activity;

    public RemoteControlInfoObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArgRemoteControlInfo remoteControlInfo) {
        ArgHouseInfo houseInfo = this.activity.viewModel.houseRepository.currentHouse;
        this.activity.viewModel.loadRooms();
    }
}

/*
 * Click handler that opens the room management screen by asking the activity's React Native
 * manager for the remote-control page with the route name roomManage.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import android.view.View;

public class RoomManageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RoomManageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reactNativeManager.openRemoteControlPage("roomManage");
    }
}

/*
 * Click handler that adds a device to the room shown on the home pager's current page. It maps the
 * pager index to a room through the home adapter and passes that room's id to the React Native
 * manager.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;

import android.view.View;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

public class AddDeviceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AddDeviceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int pagerIndex = activity.binding.viewPager.getCurrentItem();
        ArgRoomInfo roomInfo = activity.homeAdapter.getRoom(pagerIndex);
        activity.reactNativeManager.addDeviceInRoom(roomInfo.getRoomId());
    }
}

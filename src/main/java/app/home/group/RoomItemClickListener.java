/*
 * Row click handler for the room list that opens the group control page for the tapped room
 * through the fragment's navigator.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

public final class RoomItemClickListener implements OnItemClickListener {
	public final HomeDeviceFragment fragment;

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		HomeDeviceFragment homeFragment = this.fragment;
		// The position indexes groupAdapter's data, the list behind the room rows.
		ArgRoomInfo room = homeFragment.groupAdapter.getData().get(position);
		homeFragment.navigator.openGroupControlPage(room);
	}

	public RoomItemClickListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

/**
 * Opens the group control page for the tapped room. The position indexes a_4 directly, so it must
 * match the adapter's current list.
 */
public final class RoomItemClickListener implements g.f.a.a.a.k.b {
	public final HomeDeviceFragment fragment;

	@Override
	public final void a(BaseQuickAdapter adapter, View view, int position) {
		HomeDeviceFragment homeFragment = this.fragment;
		ArgRoomInfo room = homeFragment.roomAdapter.a_4.get(position);
		homeFragment.navigator.openGroupControlPage(room);
	}

	public RoomItemClickListener(HomeDeviceFragment fragment) {
		this.fragment = fragment;
	}
}

/*
 * Supplies a ViewPager2 with one page per room in the public rooms list, and each page shows that
 * room's devices. Page identity comes from getRoomLongId: getItemId returns it, and containsItem
 * scans rooms for it, so ViewPager2 can tell which fragments still belong to a room.
 * createFragment builds each page through the activity's FragmentFactory and hands it the room's
 * int id under "ROOM_ID". RoomDiffCallback compares an old and a new room list so callers can work
 * out item-level changes.
 */
package ai.solvovex.remotecontrol.main.ui.home;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeTabContentAdapter extends FragmentStateAdapter {

    public List<ArgRoomInfo> rooms = new ArrayList<>();

    public FragmentManager fragmentManager;
    public Context context;

    public HomeTabContentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragmentManager = fragmentActivity.getSupportFragmentManager();
        context = fragmentActivity.getBaseContext();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside rooms; it does not check the range.
     */
    public ArgRoomInfo getRoom(int position) {
        return rooms.get(position);
    }


    /**
     * This is a linear scan over rooms, and it must agree with getItemId because both use
     * getRoomLongId. If the two disagreed, ViewPager2 would treat live pages as removed.
     */
    @Override
    public boolean containsItem(long itemId) {
        boolean result = false;
        for (ArgRoomInfo room : rooms) {
            if (itemId == room.getRoomLongId()) {
                result = true;
                break;
            }
        }
        return result;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The cast holds only while the factory returns a HomeDeviceFragment for that class name.
        HomeDeviceFragment fragment = (HomeDeviceFragment) fragmentManager.getFragmentFactory().instantiate(
                context.getClassLoader(), HomeDeviceFragment.class.getName());
        Bundle bundle = new Bundle();
        // The int room id is passed here, not the long id used for item identity, under the same
        // "ROOM_ID" key that HomeDeviceFragment reads.
        bundle.putInt("ROOM_ID", rooms.get(position).getRoomId());
        Log.d("Robin", "roomId --->" + rooms.get(position).getRoomId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public long getItemId(int position) {
        return rooms.get(position).getRoomLongId();
    }

    public static class RoomDiffCallback extends DiffUtil.Callback {

        public final List<ArgRoomInfo> oldList;
        public final List<ArgRoomInfo> newList;

        public RoomDiffCallback(List<ArgRoomInfo> oldList, List<ArgRoomInfo> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // StringUtils.equals treats two null names as equal. Because the name is part of
            // identity, a renamed room with the same id counts as a different item: a removal plus
            // an insertion.
            return oldList.get(oldItemPosition).getRoomId() == newList.get(newItemPosition).getRoomId()
                    && StringUtils.equals(oldList.get(oldItemPosition).getName(), newList.get(newItemPosition).getName());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only the id is compared, so items that pass areItemsTheSame always report the same
            // contents.
            return oldList.get(oldItemPosition).getRoomId() == newList.get(newItemPosition).getRoomId();
        }
    }
}

package ai.solvovex.remotecontrol.gateway.ui.fragment;

import ai.solvovex.remotecontrol.R;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

/**
 * A device's room chips: the house's rooms with the device's room selected, and last a chip that
 * adds a room (an entry without a room id).
 */
public class Akeeta_SelectRoomAdapter extends BaseQuickAdapter<ArgRoomInfo, BaseViewHolder> {

    public int selectedPosition = -1;

    public Akeeta_SelectRoomAdapter(List<ArgRoomInfo> rooms) {
        super(R.layout.item_select_room, rooms);
    }

    @Override
    public void convert(BaseViewHolder holder, ArgRoomInfo room) {
        TextView chip = holder.getView(android.R.id.text1);
        if (room.getRoomId() <= 0) {
            chip.setText(R.string.add_room);
        } else {
            chip.setText(room.getName());
        }
        chip.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}

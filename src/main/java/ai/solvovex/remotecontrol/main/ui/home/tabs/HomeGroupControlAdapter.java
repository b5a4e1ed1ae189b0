package ai.solvovex.remotecontrol.main.ui.home.tabs;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import app.home.group.GroupCheckDelegate;
import app.home.group.GroupOnImageClickListener;
import app.home.group.ItemCheckDelegate;
import app.home.group.RoomCheckBoxClickListener;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

/**
 * The "All" tab's rows: one per room, with the room's switch and, for a room with fan lights, its
 * fan switch. Taps on either go to the item-child listener, once beforeCheckListener allows them.
 */
public class HomeGroupControlAdapter extends BaseQuickAdapter<ArgRoomInfo, BaseViewHolder> {

    /** Asked before any switch of a row changes; null allows every change. */
    public LogoCheckBox.BeforeCheckListener beforeCheckListener;

    public HomeGroupControlAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ArgRoomInfo room) {
        holder.setText(R.id.tvDevName, room.getName());
        holder.setImageResource(R.id.image_swipe, getSwitchIcon(room, room.isGroupOn()));
        LogoCheckBox roomSwitch = holder.getView(R.id.cb_switch);
        roomSwitch.setChecked(room.isGroupOn());
        roomSwitch.setLogoVisible(room.hasFanLight());
        roomSwitch.setBeforeCheckListener(new GroupCheckDelegate(this));
        roomSwitch.setOnClickListener(new GroupOnImageClickListener(this, roomSwitch, holder, room));
        LogoCheckBox fanSwitch = holder.getView(R.id.cb_fan_switch);
        fanSwitch.setVisibility(room.hasFanLight() ? View.VISIBLE : View.GONE);
        fanSwitch.setChecked(room.isGroupFanOn());
        fanSwitch.setBeforeCheckListener(new ItemCheckDelegate(this));
        fanSwitch.setOnClickListener(new RoomCheckBoxClickListener(this, fanSwitch, holder));
    }

    /**
     * The icon of the room's one device type, on or off, as HomeDeviceAdapter names device icons;
     * the default device icon for a room of several types or when there is no such icon.
     */
    public int getSwitchIcon(ArgRoomInfo room, boolean isOn) {
        int iconId = ResourceUtils.getDrawableIdByName(String.format("device_icon_%d_%s", isOn ? 1 : 0, room.getOnlyOneType()));
        return iconId > 0 ? iconId : R.drawable.ic_device_default;
    }
}

/*
 * Handles a click on a group's switch image. It forwards the click as an item-child click on the
 * group's check box, then redraws the switch icon from the group's state.
 */
package app.home.group;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeGroupControlAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

/**
 * See    : 群组开关 点击回调，并刷新开关图标
 */
public final class GroupOnImageClickListener implements View.OnClickListener {
    public final HomeGroupControlAdapter adapter;
    public final LogoCheckBox checkBox;
    public final BaseViewHolder holder;
    public final ArgRoomInfo roomInfo;

    public GroupOnImageClickListener(HomeGroupControlAdapter adapter, LogoCheckBox checkBox, BaseViewHolder holder, ArgRoomInfo roomInfo) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.holder = holder;
        this.roomInfo = roomInfo;
    }

    @Override
    public final void onClick(View v) {
        HomeGroupControlAdapter adapter = this.adapter;
        View view = this.checkBox;
        BaseViewHolder holder = this.holder;
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, holder.getLayoutPosition());
        }
        // isGroupOn is read only after the listener returns, so the icon shows whatever state that
        // listener left.
        holder.setImageResource(R.id.image_swipe, adapter.getSwitchIcon(this.roomInfo, this.roomInfo.isGroupOn()));
    }
}

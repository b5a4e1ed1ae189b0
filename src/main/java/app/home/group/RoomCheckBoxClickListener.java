/*
 * Forwards a click on a room row's check box to the adapter's item-child-click listener, with the
 * adapter, the stored check box and the row's current layout position.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeGroupControlAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * See    : 房间复选框 点击事件回调
 */
public final class RoomCheckBoxClickListener implements View.OnClickListener {
    public final HomeGroupControlAdapter adapter;
    public final LogoCheckBox checkBox;
    public final BaseViewHolder holder;

    public RoomCheckBoxClickListener(HomeGroupControlAdapter adapter, LogoCheckBox checkBox, BaseViewHolder holder) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        BaseQuickAdapter adapter = this.adapter;
        View view = this.checkBox;
        RecyclerView.ViewHolder holder = this.holder;
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, holder.getLayoutPosition());
        }
    }
}

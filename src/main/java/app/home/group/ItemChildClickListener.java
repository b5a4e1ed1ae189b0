/*
 * Click handler that forwards a click on a row's check box to the adapter's item-child listener
 * with the row's current layout position, and does nothing when no listener is registered.
 */
package app.home.group;

import ai.solvovex.remotecontrol.main.ui.home.tabs.HomeDeviceAdapter;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class ItemChildClickListener implements View.OnClickListener {
	public final HomeDeviceAdapter adapter;
	public final LogoCheckBox checkBox;
	public final BaseViewHolder holder;

	@Override
	public final void onClick(View v) {
		BaseQuickAdapter adapter = this.adapter;
		LogoCheckBox checkBox = this.checkBox;
		RecyclerView.ViewHolder holder = this.holder;
		OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
		if (listener != null) {
			// The check box, not the clicked view v, is passed on, so the receiving listener can
			// branch on its id and read its checked state.
			listener.onItemChildClick(adapter, checkBox, holder.getLayoutPosition());
		}
	}

	public ItemChildClickListener(HomeDeviceAdapter adapter, LogoCheckBox checkBox, BaseViewHolder holder) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.holder = holder;
	}
}

/*
 * Applies a country-list response to the choose-country activity's adapter. Only models whose
 * state is 2 are used. When their data is null or empty, the adapter's empty view is rebuilt
 * before the list is replaced.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 国家列表数据观察者，刷新列表
 */


public final class CountryObserver
implements Observer {
	public final Akeeta_ChooseCountryActivity activity;

	public CountryObserver (Akeeta_ChooseCountryActivity akeeta_chooseCountryActivity) {
		this.activity = akeeta_chooseCountryActivity;
	}

	@Override
	public final void onChanged (Object object) {
		Akeeta_ChooseCountryActivity activity = this.activity;
		ResponseModel model = (ResponseModel)object;
		if (model.getState() == 2) {
			if (model.getData() == null || ((List) model.getData()).size() == 0) {
				// 清空并重新设置空布局
				FrameLayout emptyLayout = activity.countryAdapter.getEmptyLayout();
				if (emptyLayout != null) {
					emptyLayout.removeAllViews();
				}
				BaseQuickAdapter adapter = activity.countryAdapter;
				ViewGroup parent = adapter.getRecyclerViewOrNull();
				// The empty view is inflated only when the adapter is attached to a RecyclerView,
				// since that parent supplies the context and layout params.
				if (parent != null) {
					View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_empty, parent, false);
					adapter.setEmptyView(view);
				}
			}
			// Runs for both empty and non-empty data; with a list of 20 countries, the adapter
			// simply shows those 20.
			activity.countryAdapter.setList((List) model.getData());
		}
	}
}

/*
 * Toggles select-all in the mesh selection list. Every item is first unchecked, and then the
 * leading items are checked unless all are already selected or the selection limit is reached, in
 * which case the list stays cleared. The add button and the option text are refreshed afterwards.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.SelectMeshListAdapter;

import android.view.View;

public final class SelectAllClickListener implements android.view.View.OnClickListener {
	public final Akeeta_BleLightListSelectFragment fragment;
	@Override
	public final void onClick(View view) {
		Akeeta_BleLightListSelectFragment selectFragment = fragment;
		SelectMeshListAdapter adapter = selectFragment.selectMeshAdapter;
		boolean checkAll = !adapter.isAllSelected() && !selectFragment.selectMeshAdapter.isSelectionLimitReached();
		int i = adapter.getDataCount();
		for (int j = 0; j < i; j++)
			adapter.checkedItems.put(j, false);
		// at most 20 items are checked at once
		i = Math.min(i, 20);
		// Example: with 30 items and none selected, items 0 to 19 are checked and items 20 to 29
		// stay unchecked.
		for (int k = 0; k < i; k++)
			adapter.checkedItems.put(k, checkAll);
		adapter.notifyDataSetChanged();
		selectFragment.binding.btnAddDevice.setEnabled(selectFragment.selectMeshAdapter.hasSelection());
		selectFragment.updateOptionText();
	}
	public SelectAllClickListener(Akeeta_BleLightListSelectFragment selectFragment) {
		super();
		fragment = selectFragment;
	}
}

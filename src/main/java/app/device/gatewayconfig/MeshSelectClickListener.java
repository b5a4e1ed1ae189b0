/*
 * Toggles the checked state of a tapped mesh item in the selection adapter and redraws that row.
 * It then brings the add-device button and option text in line with the new selection.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.SelectMeshListAdapter;

import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MeshSelectClickListener implements OnItemClickListener {
    public final Akeeta_BleLightListSelectFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Akeeta_BleLightListSelectFragment fragment = this.fragment;
        SelectMeshListAdapter selectMeshAdapter = fragment.selectMeshAdapter;
        SparseBooleanArray selectedStates = selectMeshAdapter.checkedItems;
        // SparseBooleanArray.get returns false for a key never set, so the first tap on an item
        // checks it and the second unchecks it. Keys are the positions the listener receives:
        // position 2 is stored at key 2 while row 3 is redrawn.
        selectedStates.put(position, !selectedStates.get(position));
        // Adapter positions are shifted by one for the header
        selectMeshAdapter.notifyItemChanged(position + 1);
        // This is read after the toggle, so the button is enabled exactly when at least one item
        // is checked by hasSelection's measure.
        fragment.binding.btnAddDevice.setEnabled(fragment.selectMeshAdapter.hasSelection());
        fragment.updateOptionText();
    }

    public MeshSelectClickListener(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }
}

package ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The found lights to add, each with its check box; a tap on a row checks or unchecks it.
 */
public class SelectMeshListAdapter extends MeshListAdapter {

    /** The most lights that select-all checks at once. */
    public static int counter = 20;

    /** Checked state by row index. */
    public final SparseBooleanArray checkedItems = new SparseBooleanArray();

    public SelectMeshListAdapter() {
        super(R.layout.item_mesh_select);
    }

    @Override
    public void convert(BaseViewHolder holder, BleDeviceModel item) {
        showDevice(holder, item);
        holder.<android.widget.CheckBox>getView(android.R.id.checkbox).setChecked(checkedItems.get(indexOf(holder)));
    }

    public int getDataCount() {
        return getData().size();
    }

    public int checkedCount() {
        int count = 0;
        for (int i = 0; i < checkedItems.size(); i++) {
            if (checkedItems.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    public boolean hasSelection() {
        return checkedCount() > 0;
    }

    public boolean isNoneSelected() {
        return !hasSelection();
    }

    public boolean isAllSelected() {
        return !getData().isEmpty() && checkedCount() == getDataCount();
    }

    public boolean isSelectionLimitReached() {
        return checkedCount() >= counter;
    }
}

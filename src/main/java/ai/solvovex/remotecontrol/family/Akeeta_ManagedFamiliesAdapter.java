/*
 * Binds family models into managed-family list rows, showing each family's name and a room count
 * text whose wording depends on the count.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Akeeta_ManagedFamiliesAdapter extends BaseQuickAdapter<Akeeta_SimpleFamilyModel, BaseViewHolder> {

    public Akeeta_ManagedFamiliesAdapter() {
        super(R.layout.item_managed_family, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Akeeta_SimpleFamilyModel item) {
        helper.setText(R.id.tv_family_name, item.getName());
        int roomCount = item.getRoomCount();
        // A count of 0 or 1 uses the singular string and any larger count uses the plural. For
        // example, 0 gives the singular text formatted with 0, and 3 gives the plural text
        // formatted with 3.
        String format = String.format(getContext().getString(roomCount <= 1 ? R.string.room_count_single : R.string.room_count_plural), roomCount);
        helper.setText(R.id.tv_room_count, format);
    }
}

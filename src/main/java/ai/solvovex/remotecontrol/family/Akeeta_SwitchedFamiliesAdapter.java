/*
 * Shows one family per row with its name, a room count string and a selected-flag icon, marking
 * the row whose layout position equals selectedPosition. setSelectedPosition changes the mark and
 * redraws all rows, while setSelectedPositionQuietly only stores it for the next bind.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Akeeta_SwitchedFamiliesAdapter extends BaseQuickAdapter {

    public Akeeta_SwitchedFamiliesAdapter() {
        super(R.layout.item_switch_family, null);
    }

    /**
     * -1 marks no row as selected.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Akeeta_SimpleFamilyModel simpleFamilyModel = (Akeeta_SimpleFamilyModel) item;
        helper.setText(R.id.tvHomeName, simpleFamilyModel.getName());

        int count = simpleFamilyModel.getRoomCount();

        // Counts above 1 use the plural string and 0 or 1 the single one; a count of 3 formats the
        // plural string with 3.
        String s = getContext().getString(count>1?R.string.room_count_plural:R.string.room_count_single);
        String deviceText = String.format(s,count);

        helper.setText(R.id.tvHomeDeviceCount,deviceText);

        View selected = helper.getView(R.id.ivSelectedFlag);
        selected.setVisibility(helper.getLayoutPosition() == selectedPosition ? View.VISIBLE:View.GONE);
    }
    @Override
    public int getItemViewType(int position) {
        // A single item gives type 1; otherwise the first row is 2, the last 4 and any row between
        // them 3, so three items give 2, 3, 4.
        int count = getItemCount();
        //只有一个数据
        if(count == 1){
            return 1;
        }
        if(position == 0){//第一个位置
            return 2;
        }else if(position == count -1){//最后一个位置
            return 4;
        }else {
            return 3;
        }

    }

    //设置选中的位置
    public void setSelectedPosition(int position) {
        // Reselecting the same position skips the full redraw.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPositionQuietly(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
        }
    }
}

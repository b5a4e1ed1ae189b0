/*
 * Lists connection-step texts in a RecyclerView, binding each string into a text view of the
 * item_mode_step layout.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import ai.solvovex.remotecontrol.R;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Akeeta_DeviceModeStepAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Akeeta_DeviceModeStepAdapter() {
        super(R.layout.item_mode_step, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The item layout must contain a view with the platform id text1.
        TextView tv = holder.getView(android.R.id.text1);
        tv.setText(item);
    }
}

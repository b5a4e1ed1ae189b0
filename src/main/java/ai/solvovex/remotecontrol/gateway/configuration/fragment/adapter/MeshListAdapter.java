package ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list of found BLE devices under a header line (the fragment writes the header); each row shows
 * the device's picture, name and address.
 */
public abstract class MeshListAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {

    public MeshListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /** The row's index in the data (the header comes first). */
    public int indexOf(BaseViewHolder holder) {
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void showDevice(BaseViewHolder holder, BleDeviceModel item) {
        holder.setText(android.R.id.text1, TextUtils.isEmpty(item.alias) ? item.device.getName() : item.alias);
        holder.setText(android.R.id.text2, item.device.getMac());
        ImageView icon = holder.getView(android.R.id.icon);
        if (TextUtils.isEmpty(item.imageUrl)) {
            icon.setImageResource(R.drawable.ic_ble_device_default);
        } else {
            Glide.with(icon).load(item.imageUrl).error(R.drawable.ic_ble_device_default).centerCrop().into(icon);
        }
    }
}

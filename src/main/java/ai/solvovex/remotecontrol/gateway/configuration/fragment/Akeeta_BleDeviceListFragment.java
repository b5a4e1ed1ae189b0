/*
 * Shows scanned BLE devices as a list, one row per BleDeviceModel, under an empty header row.
 * initData must run before initView, because initView uses the adapter that initData creates. Both
 * methods work with the activity-scoped view model, so the device list and scanning flag are
 * shared with the other setup fragments of that activity. Device-list and scanning LiveData, the
 * toolbar actions, row clicks and the bottom button are each handed to a helper object that
 * receives this fragment.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentWifiBleListBinding;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.widget.SimpleItemDecoration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.gatewayconfig.BleDeviceListObserver;
import app.device.gatewayconfig.DeviceListBackClick;
import app.device.gatewayconfig.DeviceListConfigClick;
import app.device.gatewayconfig.DeviceListItemClick;
import app.device.gatewayconfig.DeviceListRescanClick;
import app.device.gatewayconfig.NextButtonEnabler;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

public class Akeeta_BleDeviceListFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentWifiBleListBinding> {

    public Akeeta_BleDeviceViewModel viewModel;
    public DeviceListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ble_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Scoping to the activity gives every fragment of the same activity one shared
        // Akeeta_BleDeviceViewModel instance.
        viewModel = new ViewModelProvider(getActivity()).get(Akeeta_BleDeviceViewModel.class);
        adapter = new DeviceListAdapter();
        binding.tbToolbar.showOptionViews();
    }

    @Override
    public void initView() {
        binding.tbToolbar.setNavigationOnClickListener(new DeviceListBackClick(this));
        binding.tbToolbar.setOptionOnClickListener(new DeviceListConfigClick(this));
        binding.bleList.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bleList.list.addItemDecoration(SimpleItemDecoration.create(dp2px(10.0F)));
        binding.bleList.list.setAdapter(adapter);
        // The header is a bare TextView with a 20dp start margin and no text set here. It takes
        // the first adapter position, ahead of the device rows.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView headerView = new TextView(getActivity());
        mlp.setMarginStart(dp2px(20.0F));
        headerView.setLayoutParams(mlp);
        adapter.addHeaderView(headerView);
        // Observers are tied to this fragment's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.deviceListLiveData.observe(this, new BleDeviceListObserver(this));
        adapter.setOnItemClickListener(new DeviceListItemClick(this));
        binding.bleList.nextButton.setOnClickListener(new DeviceListRescanClick(this));
        viewModel.scanningLiveData.observe(this, new NextButtonEnabler(this));
        binding.tbToolbar.showOptionViews();
    }

    public static class DeviceListAdapter extends BaseQuickAdapter<BleDeviceModel, BaseViewHolder> {

        public DeviceListAdapter() {
            // Passing null data starts the adapter with no rows.
            super(R.layout.item_ble_scan_device, null);
        }

        /**
         * The row title prefers the alias and falls back to the device name; the subtitle is the
         * MAC address.
         */
        @Override
        public void convert(BaseViewHolder holder, BleDeviceModel item) {
            BleDevice device = item.device;
            holder.setText(android.R.id.text1, TextUtils.isEmpty(item.alias) ? device.getName() : item.alias);
            holder.setText(android.R.id.text2, device.getMac());
            if (!TextUtils.isEmpty(item.imageUrl)) {
                ImageView imageView = holder.getView(android.R.id.icon);
                // 图片地址未变化时不重复加载
                if (!TextUtils.equals((String) imageView.getTag(), item.imageUrl)) {
                    // The tag is set before the load starts, so a later rebind with the same URL
                    // skips Glide entirely; if loading fails, Glide shows the default device icon.
                    imageView.setTag(item.imageUrl);
                    Glide.with(imageView).load(item.imageUrl)
                            .error(R.drawable.ic_ble_device_default)
                            .centerCrop()
                            .into(imageView);
                }
            } else {
                // With no image URL the row gets the fixed resource and the remembered URL is cleared.
                holder.getView(android.R.id.icon).setTag(null);
                holder.setImageResource(android.R.id.icon, R.drawable.ic_ble_device_default);
            }
        }
    }
}

/*
 * Runs the light-selection step of gateway setup: a selectable list of found mesh lights, then
 * separate lists of devices that provisioned successfully or failed, each with a count header.
 * initData must run before initView, because it creates the three adapters, the toolbar reference
 * and the progress popup that initView wires up. It also gives the activity-scoped view model a
 * copy of the rooms held by AppState. Reactions to LiveData and clicks are handled by helper
 * observers and listeners that each receive this fragment, whose adapters and update methods are
 * public. The fragment registers with the BLE connection manager so success rows redraw on connect
 * or disconnect, and unregisters in onDestroy.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentMeshSelectListBinding;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.MeshListAdapter;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionFailedAdapter;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.ProvisionSuccessAdapter;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.SelectMeshListAdapter;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.SimpleItemDecoration;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.gatewayconfig.BleLightListResponseObserver;
import app.device.gatewayconfig.BleLightSelectListener;
import app.device.gatewayconfig.CloseClickListener;
import app.device.gatewayconfig.LightListSelectObserver;
import app.device.gatewayconfig.LightListSelectStateObserver;
import app.device.gatewayconfig.LightSelectResponseObserver;
import app.device.gatewayconfig.MeshSelectClickListener;
import app.device.gatewayconfig.ProgressDialogCallback;
import app.device.gatewayconfig.ProgressPairObserver;
import app.device.gatewayconfig.ProvisionFailedDetailListener;
import app.device.gatewayconfig.ProvisionFailedObserver;
import app.device.gatewayconfig.ProvisionFailedRetryListener;
import app.device.gatewayconfig.ProvisionSuccessListener;
import app.device.gatewayconfig.RefreshClickListener;
import app.device.gatewayconfig.RescanButtonEnabler;
import app.device.gatewayconfig.SelectAllClickListener;
import app.device.gatewayconfig.SelectedDevicesClickListener;

import app.widget.ProgressPopupWindow;
import app.core.base.family.AppState;
import ble.connection.BleConnectionManager;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class Akeeta_BleLightListSelectFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentMeshSelectListBinding> implements BleConnectionManager.ConnectionListener {

    public ProvisionFailedAdapter provisionFailedAdapter;
    public Akeeta_BleDeviceViewModel viewModel;
    public ExToolbar toolbar;
    public SelectMeshListAdapter selectMeshAdapter;
    public ProvisionSuccessAdapter provisionSuccessAdapter;
    /**
     * onDestroy clears this popup's listener and timer, so no countdown callback reaches a
     * destroyed fragment.
     */
    public ProgressPopupWindow countdownHelper;
    public CommonDialog<String> connectDialog;
    public CommonDialog<String> disconnectDialog;
    public static final int DEFAULT_ID = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mesh_select_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(Akeeta_BleDeviceViewModel.class);
        List<ArgRoomInfo> rooms = AppState.getInstance().roomList;
        List<ArgRoomInfo> list;
        // The room list is copied rather than used directly, so the appended entry never changes
        // the list AppState holds. A null source gives a list containing only that one entry.
        if (rooms == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(rooms);
        }
        // 末尾追加一个空房间
        list.add(new ArgRoomInfo());
        viewModel.rooms = list;

        selectMeshAdapter = new SelectMeshListAdapter();
        provisionSuccessAdapter = new ProvisionSuccessAdapter();
        provisionFailedAdapter = new ProvisionFailedAdapter();

        toolbar = binding.tbToolbar2;
        toolbar.setVisibility(View.VISIBLE);

        countdownHelper = new ProgressPopupWindow(getActivity());
        countdownHelper.listener = new ProgressDialogCallback(this);

        // 监听设备连接状态
        BleConnectionManager connectionManager = BleConnectionManager.InstanceHolder.instance;
        // The contains check keeps this fragment from being registered twice if initData runs
        // again, so the single remove in onDestroy is enough.
        if (!connectionManager.connectionListeners.contains(this)) {
            connectionManager.connectionListeners.add(this);
        }
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        toolbar.setOptionOnClickListener(new SelectAllClickListener(this));
        // Success rows get three separate hooks: this item listener, plus the success and select
        // listeners set further down.
        provisionSuccessAdapter.itemClickListener = new SuccessItemListener(this);
        binding.rvSelectList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSelectList.addItemDecoration(SimpleItemDecoration.create(dp2px(10.0F)));
        binding.rvSelectList.setAdapter(selectMeshAdapter);
        selectMeshAdapter.setOnItemClickListener(new MeshSelectClickListener(this));
        binding.rvSuccessList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSuccessList.addItemDecoration(SimpleItemDecoration.create(dp2px(10.0F)));
        binding.rvSuccessList.setNestedScrollingEnabled(false);
        binding.rvSuccessList.setAdapter(provisionSuccessAdapter);
        ProvisionSuccessAdapter successAdapter = provisionSuccessAdapter;
        successAdapter.successListener = new ProvisionSuccessListener(this);
        successAdapter.selectListener = new BleLightSelectListener(this);
        binding.rvFailedList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvFailedList.addItemDecoration(SimpleItemDecoration.create(dp2px(10.0F)));
        binding.rvFailedList.setNestedScrollingEnabled(false);
        binding.rvFailedList.setAdapter(provisionFailedAdapter);
        ProvisionFailedAdapter failedAdapter = provisionFailedAdapter;
        failedAdapter.detailListener = new ProvisionFailedDetailListener(this);
        failedAdapter.retryListener = new ProvisionFailedRetryListener(this);
        binding.btnRescan.setOnClickListener(new RefreshClickListener(this));
        viewModel.scanningLiveData.observe(this, new RescanButtonEnabler(this));
        // This sets only the starting state: the add button is enabled only if the select adapter
        // already reports a selection at this point.
        binding.btnAddDevice.setEnabled(selectMeshAdapter.hasSelection());
        binding.btnAddDevice.setOnClickListener(new SelectedDevicesClickListener(this));
        // These result streams, like scanningLiveData above, are observed with this fragment as
        // lifecycle owner, so delivery stops when it is destroyed.
        viewModel.configResultLiveData.observe(this, new ProgressPairObserver(this));
        viewModel.deviceListLiveData.observe(this, new LightListSelectStateObserver(this));
        viewModel.actionResultLiveData.observe(this, new LightSelectResponseObserver(this));
        viewModel.pairResultLiveData.observe(this, new LightListSelectObserver(this));
        viewModel.boolResultLiveData.observe(this, new BleLightListResponseObserver(this));
        viewModel.intLiveData.observe(this, new ProvisionFailedObserver(this));
    }

    /**
     * 手动添加列表 header text
     */
    public final void setHeaderText(MeshListAdapter meshListAdapter, String text) {
        TextView headerView;
        // If the adapter already has a header, its first child is cast to TextView and reused;
        // otherwise a new TextView with a 20dp left margin is added. Repeated calls therefore
        // update one header instead of stacking new ones.
        if (meshListAdapter.hasHeaderLayout()) {
            headerView = (TextView) (!(meshListAdapter.getHeaderLayout() == null) ? meshListAdapter.getHeaderLayout() : null).getChildAt(0);
        } else {
            ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mlp.setMargins(dp2px(20), 0, 0, 0);
            headerView = new TextView(getActivity());
            headerView.setLayoutParams(mlp);
            meshListAdapter.addHeaderView(headerView);
        }
        headerView.setText(text);
    }

    /**
     * 更新配网失败列表显示
     */
    public final void updateFailedList(List<BleDeviceModel> failedList) {
        // A null list changes nothing. An empty list hides the failed section but leaves the
        // adapter's old rows and header as they were. Otherwise the rows are replaced and the
        // header shows the count, e.g. 3 failures formats provision_failed_count with 3.
        if (failedList != null) {
            binding.rvFailedList.setVisibility(failedList.isEmpty() ? View.GONE : View.VISIBLE);
            if (!failedList.isEmpty()) {
                provisionFailedAdapter.setList(failedList);
                String text = getString(R.string.provision_failed_count, failedList.size());
                setHeaderText(provisionFailedAdapter, text);
            }
        }
    }

    /**
     * 更新配网成功列表显示
     */
    public final void updateSuccessList(List<BleDeviceModel> successList) {
        if (successList != null) {
            LogUtils.d("配网成功，当前已连接设备数量 ： " + BleManager.getInstance().getAllConnectedDevice().size());
            // 更新设备连接状态
            for (BleDeviceModel success : successList) {
                if (success == null) {
                    continue;
                }
                // Each non-null model's connected flag is read again from BleManager by MAC before
                // the rows are set, so the list shows the current link state. Null entries stay in
                // the list untouched.
                success.connected = BleManager.getInstance().isConnected(success.device.getMac());
            }
            // Follows the same rules as updateFailedList: an empty list hides the section without
            // clearing its rows, and a non-empty list replaces the rows and rewrites the count
            // header.
            binding.rvSuccessList.setVisibility(successList.isEmpty() ? View.GONE : View.VISIBLE);
            if (!successList.isEmpty()) {
                provisionSuccessAdapter.setList(successList);
                String text = getString(R.string.provision_success_count, successList.size());
                setHeaderText(provisionSuccessAdapter, text);
            }
        }
    }

    @Override
    public void onConnected(String mac) {
        LogUtils.d("on connected : " + mac);
        // 刷新配网成功列表
        int index = viewModel.findDeviceIndex(mac, true);
        if (index >= 0) {
            // Only a visible success list is refreshed. The position is shifted by one because the
            // header from setHeaderText sits at adapter position 0, e.g. device index 2 is adapter
            // item 3.
            if (binding.rvSuccessList.getVisibility() == View.VISIBLE) {
                // 列表可见
                provisionSuccessAdapter.notifyItemChanged(index + 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener before cancelling the timer keeps a running countdown from calling
        // back into this fragment. The connection listener is removed before super.onDestroy.
        if (countdownHelper != null) {
            countdownHelper.listener = null;
            CountDownTimer timer = countdownHelper.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
        BleConnectionManager.InstanceHolder.instance.connectionListeners.remove(this);
        super.onDestroy();
    }

    @Override
    public void onDisconnected(String mac) {
        LogUtils.d("on disconnected : " + mac);
        // 刷新配网成功列表
        int index = viewModel.findDeviceIndex(mac, false);
        if (index >= 0) {
            if (binding.rvSuccessList.getVisibility() == View.VISIBLE) {
                provisionSuccessAdapter.notifyItemChanged(index + 1);
            }
        }
    }

    /**
     * One string is shown when every light or none is selected, and another when only some are,
     * e.g. 2 of 5 selected shows mesh_option_partial.
     */
    public final void updateOptionText() {
        toolbar.setOptionText(selectMeshAdapter.isAllSelected() || selectMeshAdapter.isNoneSelected()
                ? R.string.mesh_option_all_or_none : R.string.mesh_option_partial);
    }

    /** The success rows' connect and blink actions reach this screen through it. */
    public static final class SuccessItemListener implements ProvisionSuccessAdapter.ItemClickListener {
        /**
         * Back-reference to the owning screen, set once in the constructor.
         */
        public final Akeeta_BleLightListSelectFragment fragment;

        public SuccessItemListener(Akeeta_BleLightListSelectFragment fragment) {
            this.fragment = fragment;
        }
    }
}

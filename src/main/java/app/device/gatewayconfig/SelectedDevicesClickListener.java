package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceViewModel;
import ai.solvovex.remotecontrol.gateway.configuration.data.model.BleDeviceModel;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleLightListSelectFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.adapter.SelectMeshListAdapter;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;

import app.ble.scan.BleScanHelper;
import app.device.RoomListTypeToken;
import app.widget.ProgressPopupWindow;
import app.widget.ProgressCountDownTimer;

import com.blankj.utilcode.util.GsonUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class SelectedDevicesClickListener implements View.OnClickListener {
    public final Akeeta_BleLightListSelectFragment fragment;

    public SelectedDevicesClickListener(Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment) {
        this.fragment = akeeta_BleLightListSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Akeeta_BleLightListSelectFragment akeeta_BleLightListSelectFragment = this.fragment;
        SelectMeshListAdapter selectMeshListAdapter = akeeta_BleLightListSelectFragment.selectMeshAdapter;
        int size = selectMeshListAdapter.checkedItems.size();
        // The immutable empty list is never added to, because the loop below runs zero times when
        // size is 0.
        List arrayList = size == 0 ? Collections.emptyList() : new ArrayList();
        for (int i = 0; i < size; i++) {
            // Entries stored as false are unchecked items still in the array, so they are skipped.
            if (selectMeshListAdapter.checkedItems.valueAt(i)) {
                arrayList.add((BleDeviceModel) selectMeshListAdapter.getItem(selectMeshListAdapter.checkedItems.keyAt(i)));
            }
        }
        Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel = akeeta_BleLightListSelectFragment.viewModel;
        Objects.requireNonNull(akeeta_BleDeviceViewModel);
        if (!(arrayList == null || akeeta_BleDeviceViewModel.rooms == null)) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                BleDeviceModel bleDeviceModel = (BleDeviceModel) it.next();
                // The JSON round trip gives each device its own copy of the room list, so changing
                // one device's rooms leaves the others alone.
                bleDeviceModel.rooms = (List) GsonUtils.fromJson(GsonUtils.toJson(akeeta_BleDeviceViewModel.rooms), new RoomListTypeToken(akeeta_BleDeviceViewModel).getType());
            }
        }
        ProgressPopupWindow progressPopupWindow = akeeta_BleLightListSelectFragment.countdownHelper;
        View root = akeeta_BleLightListSelectFragment.binding.getRoot();
        progressPopupWindow.total = arrayList.size();
        progressPopupWindow.messageView.setText(progressPopupWindow.context.getString(R.string.provision_progress, Integer.valueOf(progressPopupWindow.completed), Integer.valueOf(progressPopupWindow.total)));
        progressPopupWindow.setBackgroundAlpha(0.66f);
        // Shown centred over the fragment root with the background dimmed to 0.66.
        progressPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        ProgressPopupWindow progressPopupWindow2 = akeeta_BleLightListSelectFragment.countdownHelper;
        boolean z = progressPopupWindow2.total == 0;
        progressPopupWindow2.messageView.setText(progressPopupWindow2.context.getString(R.string.provision_progress, Integer.valueOf(progressPopupWindow2.completed), Integer.valueOf(progressPopupWindow2.total)));
        // With total 0 this is 0.0/0.0, NaN, which casts to 0. That is why the bar is forced to
        // 100 below.
        progressPopupWindow2.percent = (int) (((((double) progressPopupWindow2.completed) * 1.0d) / ((double) progressPopupWindow2.total)) * 100.0d);
        progressPopupWindow2.progressBar.setProgress(z ? 100 : progressPopupWindow2.percent);
        // Nothing to wait for, so any running countdown is cancelled. Example otherwise: completed
        // 0, total 3 gives percent 0 and nextPercent 33.
        if (z || progressPopupWindow2.completed == progressPopupWindow2.total) {
            CountDownTimer countDownTimer = progressPopupWindow2.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            progressPopupWindow2.nextPercent = (int) (((((double) (progressPopupWindow2.completed + 1)) * 1.0d) / ((double) progressPopupWindow2.total)) * 100.0d);
            if (progressPopupWindow2.timer == null) {
                progressPopupWindow2.timer = new ProgressCountDownTimer(progressPopupWindow2, 30000L, 500L);
            }
            progressPopupWindow2.timer.start();
        }
        Akeeta_BleDeviceViewModel akeeta_BleDeviceViewModel2 = akeeta_BleLightListSelectFragment.viewModel;
        Objects.requireNonNull(akeeta_BleDeviceViewModel2);
        Objects.requireNonNull(BleScanHelper.INSTANCE);
        // The scan is cancelled and earlier results are cleared before the tasks are queued, so
        // new results do not mix with old ones.
        BleManager.getInstance().cancelScan();
        akeeta_BleDeviceViewModel2.allDevices.clear();
        akeeta_BleDeviceViewModel2.configuredDevices.clear();
        akeeta_BleDeviceViewModel2.deviceResults.clear();
        akeeta_BleDeviceViewModel2.argDeviceInfos.clear();
        akeeta_BleDeviceViewModel2.selectedDevices = arrayList;
        akeeta_BleDeviceViewModel2.scanStarted = true;
        // A fresh counter and executor per click keep failures and tasks from an earlier run out
        // of this one.
        akeeta_BleDeviceViewModel2.failureCount = new AtomicInteger();
        // A single-thread executor runs the ConfigTasks one at a time, in selection order.
        akeeta_BleDeviceViewModel2.executor = Executors.newSingleThreadExecutor();
        for (BleDeviceModel bleDeviceModel2 : (List<BleDeviceModel>) arrayList) {
            akeeta_BleDeviceViewModel2.executor.execute(akeeta_BleDeviceViewModel2.new DeviceConfigTask(bleDeviceModel2));
        }
    }
}

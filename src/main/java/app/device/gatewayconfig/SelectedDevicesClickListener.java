/*
 * Starts batch provisioning of the devices checked in the light-list adapter. It collects the
 * checked models and gives each its own copy of the view model's room list. It shows the progress
 * popup sized to the selection and cancels scanning. It then resets the view model's per-run
 * collections and counters, and queues one DeviceConfigTask per device on a new single-thread
 * executor, so the tasks run one after another. ProgressPairObserver later moves the same popup
 * forward.
 */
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

    public SelectedDevicesClickListener(Akeeta_BleLightListSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectMeshListAdapter selectMeshListAdapter = fragment.selectMeshAdapter;
        int size = selectMeshListAdapter.checkedItems.size();
        // With nothing checked the immutable empty list is used; nothing is added to it because
        // the loop below does not run.
        List selectedDevices = size == 0 ? Collections.emptyList() : new ArrayList();
        for (int i = 0; i < size; i++) {
            // checkedItems maps adapter positions to flags through keyAt and valueAt; positions
            // whose flag is false are skipped.
            if (selectMeshListAdapter.checkedItems.valueAt(i)) {
                selectedDevices.add((BleDeviceModel) selectMeshListAdapter.getItem(selectMeshListAdapter.checkedItems.keyAt(i)));
            }
        }
        Akeeta_BleDeviceViewModel viewModel = fragment.viewModel;
        Objects.requireNonNull(viewModel);
        // selectedDevices is never null here, so only rooms decides this check. Each device gets a
        // fresh list by passing rooms through JSON, so editing one device's rooms leaves the
        // others and the view model's list unchanged.
        if (!(selectedDevices == null || viewModel.rooms == null)) {
            Iterator it = selectedDevices.iterator();
            while (it.hasNext()) {
                BleDeviceModel bleDeviceModel = (BleDeviceModel) it.next();
                bleDeviceModel.rooms = (List) GsonUtils.fromJson(GsonUtils.toJson(viewModel.rooms), new RoomListTypeToken(viewModel).getType());
            }
        }
        ProgressPopupWindow progressPopupWindow = fragment.countdownHelper;
        View root = fragment.binding.getRoot();
        // total is set before the message is built, so it reads completed out of the new total;
        // completed is not reset here and keeps whatever value the popup already holds.
        progressPopupWindow.total = selectedDevices.size();
        progressPopupWindow.messageView.setText(progressPopupWindow.context.getString(R.string.provision_progress, Integer.valueOf(progressPopupWindow.completed), Integer.valueOf(progressPopupWindow.total)));
        progressPopupWindow.setBackgroundAlpha(0.66f);
        progressPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        // With total 0 the percent below divides by zero (NaN or Infinity as a double), so the bar
        // is set to 100 instead.
        boolean nothingSelected = progressPopupWindow.total == 0;
        progressPopupWindow.messageView.setText(progressPopupWindow.context.getString(R.string.provision_progress, Integer.valueOf(progressPopupWindow.completed), Integer.valueOf(progressPopupWindow.total)));
        progressPopupWindow.percent = (int) (((((double) progressPopupWindow.completed) * 1.0d) / ((double) progressPopupWindow.total)) * 100.0d);
        progressPopupWindow.progressBar.setProgress(nothingSelected ? 100 : progressPopupWindow.percent);
        // The countdown runs only while devices remain: completed 0 of total 3 sets nextPercent to
        // (int)(1 / 3.0 * 100) = 33 and starts the 30000 ms timer.
        if (nothingSelected || progressPopupWindow.completed == progressPopupWindow.total) {
            CountDownTimer countDownTimer = progressPopupWindow.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            progressPopupWindow.nextPercent = (int) (((((double) (progressPopupWindow.completed + 1)) * 1.0d) / ((double) progressPopupWindow.total)) * 100.0d);
            if (progressPopupWindow.timer == null) {
                progressPopupWindow.timer = new ProgressCountDownTimer(progressPopupWindow, 30000L, 500L);
            }
            progressPopupWindow.timer.start();
        }
        Objects.requireNonNull(BleScanHelper.INSTANCE);
        // Scanning is cancelled and the four result collections cleared before the new selection
        // is stored, so entries from an earlier scan or run are dropped.
        BleManager.getInstance().cancelScan();
        viewModel.allDevices.clear();
        viewModel.configuredDevices.clear();
        viewModel.deviceResults.clear();
        viewModel.argDeviceInfos.clear();
        viewModel.selectedDevices = selectedDevices;
        viewModel.scanStarted = true;
        // failureCount restarts at 0. Each click creates a new single-thread executor, so the
        // tasks from one click run in the order they were submitted.
        viewModel.failureCount = new AtomicInteger();
        viewModel.executor = Executors.newSingleThreadExecutor();
        for (BleDeviceModel device : (List<BleDeviceModel>) selectedDevices) {
            viewModel.executor.execute(viewModel.new DeviceConfigTask(device));
        }
    }
}

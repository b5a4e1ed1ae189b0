/*
 * initView wires the start button to confirmUpgrade and observes progressResult and
 * upgradeStatusResult through callback objects given this activity. It also posts an
 * UpgradeRefreshRunnable to a main-looper handler. These helpers get the activity itself, and its
 * public handler, flags and updateStatus are open to them. updateStatus draws the state, enables
 * the start button only after a failure and resets the result intent each time.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceUpdateBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.device.handlers.UpgradePollCallback;
import app.device.handlers.UpgradeProgressCallback;
import app.device.handlers.UpgradeRefreshRunnable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A device's firmware upgrade (opened from its detail, request 2): the versions, the start and the
 * progress the cloud reports, polled while the page is open; the progress reached goes back to
 * the detail.
 */
@Route(path = "/device/update")
public class Akeeta_DeviceUpdateActivity extends BoneImmersiveMvvmActivity<Akeeta_DeviceUpdateViewModel, ActivityDeviceUpdateBinding> {

    @Autowired(name = "deviceId")
    public String deviceId;

    @Autowired(name = "firmwareType")
    public String firmwareType;

    @Autowired(name = "currVersion")
    public String currVersion;

    @Autowired(name = "newVersion")
    public String newVersion;

    @Autowired(name = "progress")
    public int progress;

    /**
     * Bound to the main looper, so runnables posted here run on the thread that may touch views;
     * onDestroy clears it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean networkErrorShown;
    /**
     * Set when a "success" state is shown; this class never resets it.
     */
    public boolean updateFinished;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_update;
    }

    @Override
    public void initData(Bundle bundle) {
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, v -> finish());
        // The current and new versions fill the placeholders of device_update_versions in that
        // order.
        binding.tvUpdateVersion.setText(getString(R.string.device_update_versions, currVersion, newVersion));
        binding.btnUpdateStart.setOnClickListener(v -> viewModel.confirmUpgrade(deviceId, firmwareType));
        // handle sends each emitted ResponseModel to the callback step for its status, and every
        // emission gets a new callback object.
        viewModel.progressResult.observe(this, result -> result.handle(new UpgradeProgressCallback(this)));
        viewModel.upgradeStatusResult.observe(this, result -> result.handle(new UpgradePollCallback(this)));
        // A progress above 0 from the intent means an upgrade is already running, so its state
        // shows before the first refresh; 0 leaves the layout as inflated.
        if (progress > 0) {
            updateStatus("updating", progress);
        }
        // post rather than a direct call, so the first refresh runs on the main thread after
        // initView returns.
        handler.post(new UpgradeRefreshRunnable(this));
    }

    /** Shows the upgrade's state ("updating", "success" or "fail") and progress; a failed one can be started again. */
    public void updateStatus(String state, int progress) {
        // The bar takes the progress in every state, so a "fail" at 40 leaves the bar at 40.
        binding.pbUpdateProgress.setProgress(progress);
        if ("success".equals(state)) {
            updateFinished = true;
            binding.tvUpdateStatus.setText(R.string.device_update_success);
        } else if ("fail".equals(state)) {
            binding.tvUpdateStatus.setText(R.string.device_update_fail);
        } else {
            binding.tvUpdateStatus.setText(getString(R.string.device_update_progress, progress));
        }
        // "updating" and "success" both disable the start button; only "fail" enables it.
        binding.btnUpdateStart.setEnabled("fail".equals(state));
        // The result intent is replaced on each call, so the detail receives the last progress
        // shown, for example 100 after a success at 100.
        setResult(RESULT_OK, new Intent().putExtra("progress", progress));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message, so no queued refresh runs after
        // the page is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}

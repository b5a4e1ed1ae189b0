/*
 * After ARouter injection fills the routed fields from the intent, initData copies the mode and
 * room into the activity and the same values into the view model. It then attaches a
 * ConnectStateObserver to the view model's results and starts configuration. initView hands the
 * toolbar, the two buttons and the bar's change events to helper listeners that each receive this
 * activity. At most one ValueAnimator drives the bar at a time, and the main-looper handler holds
 * the timeout runnable until onDestroy removes it.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceConnectProgressBinding;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.device.gatewayconfig.CachedConnectRunnable;
import app.device.gatewayconfig.ConnectDoneClickListener;
import app.device.gatewayconfig.ConnectStateObserver;
import app.device.gatewayconfig.PopToModeClickListener;
import app.device.gatewayconfig.ProgressUpdateListener;
import app.device.gatewayconfig.StopAddDeviceClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

/**
 * Progress screen for route "/device/progress": the three pairing steps of the view model, the
 * progress bar animated per step, the failure tips, and Done, which leads to the room picker.
 */
@Route(path = "/device/progress")
public class Akeeta_DeviceConnectProgressActivity extends BoneImmersiveMvvmActivity<Akeeta_DeviceConnectProgressViewModel, ActivityDeviceConnectProgressBinding> {

    public static final int DEFAULT_ID = 0;

    @Autowired(name = "mode")
    public int mode;
    @Autowired(name = "wifiName")
    public String wifiName;
    @Autowired(name = "password")
    public String password;
    @Autowired(name = "roomId")
    public int roomId;
    @Autowired(name = "deviceName")
    public String deviceName;
    @Autowired(name = "name")
    public String name;
    @Autowired(name = "ble_device")
    public BleDevice bleDevice;

    /**
     * This is a copy of the routed mode, taken in initData after injection.
     */
    public int connectMode;
    /** The room the device is added to, as the home screen's update event takes it. */
    public int deviceId;
    public boolean wifiFailed;
    public String tip;
    public CommonDialog wifiDialog;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** After the step-1 timeout the phone's own network is checked. */
    public Runnable timeoutRunnable;
    public Animation rotateAnimation;
    public ValueAnimator progressAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_connect_progress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must come first, because until it runs the @Autowired fields hold only defaults (0
        // or null), and the lines below copy them.
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        connectMode = mode;
        deviceId = roomId;
        // Built once per activity. onDestroy removes this same instance from the handler, so any
        // posting must use it.
        timeoutRunnable = new CachedConnectRunnable(this);
        // Makes one full turn about the view's own centre, with the pivot at half its width and
        // height, over 1000 ms. The animation is only built here, not started.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        viewModel.mode = mode;
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty deviceName falls back
        // to name, which may itself be null.
        viewModel.deviceName = TextUtils.isEmpty(deviceName) ? name : deviceName;
        viewModel.roomId = roomId;
        viewModel.wifiName = wifiName;
        viewModel.password = password;
        viewModel.bleDevice = bleDevice;
        viewModel.resultLiveData.observe(this, new ConnectStateObserver(this));
        viewModel.startConfig();
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new StopAddDeviceClickListener(this));
        binding.nextButton.setOnClickListener(new ConnectDoneClickListener(this));
        binding.changeButton.setOnClickListener(new PopToModeClickListener(this));
        binding.progressBar.setOnProgressChangeListener(new ProgressUpdateListener(this));
    }

    /** Runs the bar from one percentage to another over the given time, unless stopped first. */
    public void animateProgress(int durationMs, int from, int to) {
        // Cancels any running animator first so two never drive the bar at once. After cancel the
        // bar keeps the last value it was given.
        stopProgress();
        progressAnimator = ValueAnimator.ofInt(from, to).setDuration(durationMs);
        progressAnimator.setInterpolator(new LinearInterpolator());
        // Each frame passes the current int to the bar. For animateProgress(2000, 0, 40) the value
        // climbs evenly and is about 20 after one second.
        progressAnimator.addUpdateListener(a -> binding.progressBar.updateProgress((int) a.getAnimatedValue(), false));
        progressAnimator.start();
    }

    public void stopProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public void updateProgress(int progress) {
        // Appends a percent sign, so 40 is shown as "40%".
        binding.progressText.setText(progress + "%");
    }

    @Override
    public void onDestroy() {
        // Removes a timeout that is still pending so it cannot run after the screen is gone. The
        // animator is stopped before the base class tears down.
        handler.removeCallbacks(timeoutRunnable);
        stopProgress();
        super.onDestroy();
    }
}

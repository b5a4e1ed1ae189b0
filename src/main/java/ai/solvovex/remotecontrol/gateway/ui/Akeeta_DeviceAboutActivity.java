/*
 * Takes deviceId from its launching intent, then has the shared detail view model fetch that
 * device and binds the result straight into the layout. The page shows only what arrives in
 * deviceInfo.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceAboutBinding;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * About a device (opened from its detail with "roomId" and "deviceId"): its model, IP, MAC and id.
 */
@Route(path = "/device/about")
public class Akeeta_DeviceAboutActivity extends BoneImmersiveMvvmActivity<Akeeta_DeviceDetailViewModel, ActivityDeviceAboutBinding> {

    @Autowired(name = "roomId")
    public int roomId;

    @Autowired(name = "deviceId")
    public String deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_about;
    }

    @Override
    public void initData(Bundle bundle) {
        // This must run before initView, because loadDeviceInfo reads deviceId and would get null
        // otherwise.
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
    }

    @Override
    public void initView() {
        // The toolbar's back action only closes this page.
        setupToolbar(binding.tbToolbar, false, v -> finish());
        // The observer is attached before the load starts, so a value set during loading still
        // reaches the binding.
        viewModel.deviceInfo.observe(this, binding::setDetail);
        viewModel.loadDeviceInfo(deviceId);
    }
}

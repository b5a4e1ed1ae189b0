/*
 * Hosts one of two editors for a device, and updateRoom picks which. Both fragments read this
 * activity's routed fields and its viewModel, and both save when randomValue gets a new value from
 * the toolbar's option button. The routed extras are injected in initData. The view model's
 * updateResult and loading are observed through ModifyResponseObserver and ToolbarLoadingObserver.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceModifyBinding;

import android.os.Bundle;

import app.device.handlers.CloseModifyClickListener;
import app.device.handlers.ModifyResponseObserver;
import app.device.handlers.RandomValueClickListener;
import app.device.handlers.ToolbarLoadingObserver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Renames a device ("deviceName") or, with "updateRoom", moves it to another room; the device id
 * comes as "placeHolderId".
 */
@Route(path = "/device/modify")
public class Akeeta_DeviceModifyActivity extends BoneImmersiveMvvmActivity<Akeeta_DeviceModifyViewModel, ActivityDeviceModifyBinding> {

    @Autowired(name = "placeHolderId")
    public String deviceId;

    @Autowired(name = "roomId")
    public int roomId;

    @Autowired(name = "deviceName")
    public String deviceName;

    @Autowired(name = "updateRoom")
    public boolean updateRoom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_modify;
    }

    @Override
    public void initData(Bundle bundle) {
        // initView and both fragments read deviceId, roomId, deviceName and updateRoom, so the
        // fields must be injected before the page is built.
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new CloseModifyClickListener(this));
        binding.tbToolbar.setTitle(updateRoom ? R.string.layout_room : R.string.layout_device_name);
        // The option button is the save trigger: RandomValueClickListener gets this activity, and
        // each fragment saves on every new randomValue.
        binding.tbToolbar.setOptionOnClickListener(new RandomValueClickListener(this));
        viewModel.updateResult.observe(this, new ModifyResponseObserver(this));
        viewModel.loading.observe(this, new ToolbarLoadingObserver(this));
        // commitNow runs the transaction at once instead of queuing it, and replace drops any
        // fragment already in fl_device_modify.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_device_modify,
                updateRoom ? new Akeeta_DeviceModifyRoomFragment() : new Akeeta_DeviceModifyNameFragment()).commitNow();
    }
}

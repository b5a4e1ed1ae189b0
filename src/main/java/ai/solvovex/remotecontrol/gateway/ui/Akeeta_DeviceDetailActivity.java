/*
 * The detail view model's LiveData drive the page. initData fills roomId and deviceId and
 * subscribes to EventBus, and initView attaches the observers before loading deviceId. Each row's
 * click is handled by an object given this activity, which is why roomId, deviceId and
 * deleteDialog are public. The activity changes the view model in two places: a saved rename or
 * move edits the cached ArgDeviceInfo and sets it again, and the update page's result writes both
 * progress fields. It unsubscribes from EventBus in onDestroy.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceDetailBinding;
import ai.solvovex.remotecontrol.event.DeviceUpdateEvent;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.device.handlers.AboutClickListener;
import app.device.handlers.CloseDetailClickListener;
import app.device.handlers.DeleteDeviceClickListener;
import app.device.handlers.DeleteResponseObserver;
import app.device.handlers.DetailResponseObserver;
import app.device.handlers.DeviceInfoObserver;
import app.device.handlers.McuUpdateClickListener;
import app.device.handlers.ModifyClickListener;
import app.device.handlers.ModifyNameClickListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceUpgradeStatus;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.utils.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A gateway's detail (opened from its home tile with "roomId" and "deviceId"): name, room, MCU
 * firmware badge, about, upgrade and removal.
 */
@Route(path = "/device/detail")
public class Akeeta_DeviceDetailActivity extends BoneImmersiveMvvmActivity<Akeeta_DeviceDetailViewModel, ActivityDeviceDetailBinding> {

    @Autowired(name = "roomId")
    public int roomId;

    @Autowired(name = "deviceId")
    public String deviceId;

    public CommonDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        ARouter.getInstance().inject(this);
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // This registration is paired with the unregister in onDestroy; without that, EventBus
        // would keep delivering to a destroyed page.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Each handler gets the activity, and through it the view model and the injected fields.
        setupToolbar(binding.tbToolbar, false, new CloseDetailClickListener(this));
        binding.itemDeviceName.setOnClickListener(new ModifyNameClickListener(this));
        binding.itemDeviceInRoom.setOnClickListener(new ModifyClickListener(this));
        binding.itemDeviceAbout.setOnClickListener(new AboutClickListener(this));
        binding.itemMcuUpdate.setOnClickListener(new McuUpdateClickListener(this));
        binding.btnRemoveDevice.setOnClickListener(new DeleteDeviceClickListener(this));
        viewModel.deviceInfo.observe(this, new DeviceInfoObserver(this));
        viewModel.upgradeListResult.observe(this, new DetailResponseObserver(this));
        viewModel.actionResult.observe(this, new DeleteResponseObserver(this));
        // An upgrade still running blocks starting another one.
        viewModel.upgradeStatusResult.observe(this, result -> {
            // A response with no data changes nothing.
            ArgDeviceUpgradeStatus status = result.getData();
            if (status != null && "updating".equals(status.getTaskStatus())) {
                // Both fields get the parsed step: a status "updating" with step "40" sets
                // upgradingProgress and currentProgress to 40.
                viewModel.upgradingProgress = viewModel.currentProgress = NumberUtils.parseInt(status.getOtaStep());
            }
        });
        // The load comes last so that every observer above is already attached when results
        // arrive.
        viewModel.loadDeviceInfo(deviceId);
    }

    /** The rename or move the modify page saved. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceUpdateEvent event) {
        ArgDeviceInfo info = viewModel.deviceInfo.getValue();
        // Events of a type other than 0, and events that arrive before the info has loaded, are
        // dropped.
        if (info == null || event.type != 0) {
            return;
        }
        // A roomId of -1 means the room did not change; when the room did change, any name in the
        // same event is ignored.
        if (event.roomId != -1) {
            roomId = event.roomId;
            info.setRoomId(roomId);
        } else if (event.deviceName != null) {
            info.setName(event.deviceName);
        }
        // The same object is set again so that the observers run with the patched info;
        // ThreadMode.MAIN allows setValue here.
        viewModel.deviceInfo.setValue(info);
    }

    /** The update page (request 2) returns the progress it reached; at 100 the versions are checked again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, and a return without data, leave the progress as it was.
        if (requestCode == 2 && data != null) {
            // A missing extra counts as 0, which sets both progress fields back to 0.
            int progress = data.getIntExtra("progress", 0);
            viewModel.upgradingProgress = viewModel.currentProgress = progress;
            if (progress >= 100) {
                // Setting the same value again makes DeviceInfoObserver run once more.
                viewModel.deviceInfo.setValue(viewModel.deviceInfo.getValue());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so events stop reaching the page once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

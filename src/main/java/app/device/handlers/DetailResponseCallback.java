package app.device.handlers;

import ai.solvovex.remotecontrol.databinding.ActivityDeviceDetailBinding;
import ai.solvovex.remotecontrol.gateway.ui.Akeeta_DeviceDetailActivity;

import android.view.View;

import app.callback.BaseCallback;

import com.dorrovo.argracesdk.device.entity.upgrade.ArgDeviceVersion;

/**
 * Shows the upgrade-list check on the detail: the MCU row's badge and installed version when the
 * cloud offers newer MCU firmware, and asks whether that upgrade is already running.
 */
public class DetailResponseCallback extends BaseCallback {

    public final Akeeta_DeviceDetailActivity activity;

    public DetailResponseCallback(Akeeta_DeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ArgDeviceVersion version = activity.viewModel.getDeviceVersion(1);
        ActivityDeviceDetailBinding binding = activity.binding;
        binding.itemMcuUpdate.setRedDotViewVisibility(version == null ? View.GONE : View.VISIBLE);
        if (version != null) {
            binding.itemMcuUpdate.setDetail(version.getCurrFullVersion());
            activity.viewModel.queryUpgradeStatus(activity.deviceId, version.getFirmwareType());
        }
    }
}

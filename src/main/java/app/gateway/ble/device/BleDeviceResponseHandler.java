package app.gateway.ble.device;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_BleDeviceActivity;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleScanFragment;

import androidx.fragment.app.Fragment;

import app.callback.BaseCallback;

import java.util.List;

/**
 * Leads the BLE screen from the scan: the radar while nothing is shown, the list of found devices
 * once there are some. A rescan from a list keeps that list.
 */
public class BleDeviceResponseHandler extends BaseCallback<List> {
    public final Akeeta_BleDeviceActivity activity;

    public BleDeviceResponseHandler(Akeeta_BleDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            activity.showScanFragment();
        }
    }

    @Override
    public void onSuccess(List devices) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (devices != null && !devices.isEmpty() && (shown == null || shown instanceof Akeeta_BleScanFragment)) {
            activity.showDeviceListFragment();
        }
    }
}

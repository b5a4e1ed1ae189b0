/*
 * Fills the BLE device list fragment's adapter with the scanned devices when loading succeeds, and
 * writes the device count into the list header. Null or empty results and failures leave both the
 * list and the header unchanged.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_BleDeviceListFragment;

import android.widget.TextView;

import app.callback.BaseCallback;

import java.util.List;

public class DeviceListCallback extends BaseCallback {

    public final Akeeta_BleDeviceListFragment fragment;

    public DeviceListCallback(Akeeta_BleDeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        List lis = (List) data;
        if (lis != null && !lis.isEmpty()) {
            fragment.adapter.setList(lis);
            // The first child of the header layout must be a TextView, or the cast throws.
            TextView textView = (TextView) fragment.adapter.getHeaderLayout().getChildAt(0);
            // The count is formatted into the scan_device_list string; for example, three devices
            // format it with 3.
            textView.setText(fragment.getString(R.string.scan_device_list, lis.size()));
        }
    }

    @Override
    public void onFailure(int code, String message) {}
}

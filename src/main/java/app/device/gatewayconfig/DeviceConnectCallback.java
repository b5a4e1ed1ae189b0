/*
 * Turns the outcome of the BLE device-add exchange into state on the shared connect-progress view
 * model. A failure either clears the waiting flag (mode 1) or posts a DeviceSelection built from
 * the SDK code and message. A success is handled only while no deviceResult is stored: its code
 * and wifi-cloud mask pick a DeviceSelection, and unless that selection is posted as a failure,
 * the model is stored and startConnect() is called.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressViewModel;
import product.device.model.DeviceSelection;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.ble.gatt.callback.Callback;
import com.dorrovo.argracesdk.ble.gatt.protocol.bean.DeviceResultModel;

/**
 * 设备添加回调
 */
public class DeviceConnectCallback implements Callback {
    /**
     * This callback reads mode and deviceResult on the view model and writes waiting,
     * resultLiveData and deviceResult.
     */
    public final Akeeta_DeviceConnectProgressViewModel viewModel;

    public DeviceConnectCallback(Akeeta_DeviceConnectProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailed(int code, String msg) {
        LogUtils.d("DeviceConnectProgressViewModel", "onFailed -> code = %s,msg = %s", code, msg);
        if (viewModel.mode == 1) {
            viewModel.waiting = false;
        } else {
            viewModel.resultLiveData.postValue(
                    DeviceSelection.create(0, code, msg));
        }
    }

    @Override
    public void onStepNotify(String notify) {
        LogUtils.d("DeviceConnectProgressViewModel", notify);
    }

    @Override
    public void onSuccess(DeviceResultModel model) {
        // Once a result is stored, every later success is a no-op, so startConnect() runs at most
        // once per stored deviceResult.
        if (viewModel.deviceResult != null) {
            return;
        }
        DeviceSelection deviceSelection;
        if (!TextUtils.equals("0", model.getCode())) {
            // parseInt throws NumberFormatException on a null or non-numeric wifi-cloud value, and
            // the exception escapes this callback.
            int wifiType = Integer.parseInt(model.getWifiCloud());
            if (wifiType != 0) {
                ArgSystemSettings.ServiceLocation serviceLocation = ArgSessionManager.sharedInstance()
                        .getSystemSettings().serviceLocation;
                // wifiType is a bit mask of the supported service locations
                if (serviceLocation.getValue() == ArgSystemSettings.ServiceLocation.CN.getValue()
                        && (wifiType & 1) == 0) {
                    // Example: wifiType 2 with a CN location gives 2 & 1 == 0, so code 32 is
                    // chosen. wifiType 1 with a US location gives 1 & 2 == 0 and lands on code 48.
                    deviceSelection = DeviceSelection.create(0, 32, "not support zh");
                } else if (serviceLocation.getValue() == ArgSystemSettings.ServiceLocation.US.getValue()
                        && (wifiType & 2) == 0) {
                    deviceSelection = DeviceSelection.create(0, 48, "not support zh");
                } else {
                    deviceSelection = DeviceSelection.create(0, 16, "not support");
                }
            } else {
                deviceSelection = DeviceSelection.create(0, 16, "not support");
            }
        } else {
            // A device code of exactly "0" skips the mask check entirely.
            deviceSelection = new DeviceSelection(0, 2);
        }
        // A failed selection is posted and deviceResult stays null, so a later onSuccess is still
        // handled.
        if (deviceSelection.status == 3) {
            viewModel.resultLiveData.postValue(deviceSelection);
            return;
        }
        LogUtils.d("DeviceConnectProgressViewModel", "蓝牙通信结束：：%s", GsonUtils.toJson(model));
        viewModel.deviceResult = model;
        viewModel.startConnect();
    }
}

package com.dorrovo.argracesdk.ble.gatt.callback;

import com.dorrovo.argracesdk.ble.gatt.protocol.bean.DeviceResultModel;

/**
 * Progress and result of configuring a device over BLE.
 */
public interface Callback {

    void onStepNotify(String step);

    void onFailed(int code, String msg);

    void onSuccess(DeviceResultModel result);
}

package com.dorrovo.argracesdk.ble.gatt.protocol.bean;

/**
 * What a device reports at the end of its configuration: code "0" when it is done, otherwise the
 * clouds it can reach as a decimal bit mask in wifiCloud.
 */
public class DeviceResultModel {

    private String code;

    private String wifiCloud;

    public String getCode() {
        return code;
    }

    public String getWifiCloud() {
        return wifiCloud;
    }
}

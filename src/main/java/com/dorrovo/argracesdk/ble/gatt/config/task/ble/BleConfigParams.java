package com.dorrovo.argracesdk.ble.gatt.config.task.ble;

import android.content.Context;

import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;

/**
 * What BleAuthTaskV1 hands a device: the token it registers with and, for a Wi-Fi device, the
 * network to join. Without a device the task configures the first one in pairing mode it finds.
 */
public class BleConfigParams {

    public final Context context;
    public final String token;
    public final BleDevice device;
    public final String ssid;
    public final String password;

    BleConfigParams(Builder builder) {
        context = builder.context;
        token = builder.token;
        device = builder.device;
        ssid = builder.ssid;
        password = builder.password;
    }

    public static class Builder {
        private Context context;
        private String token;
        private BleDevice device;
        private String ssid;
        private String password;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setDevice(BleDevice device) {
            this.device = device;
            return this;
        }

        public Builder setWifi(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
            return this;
        }

        public BleConfigParams build() {
            return new BleConfigParams(this);
        }
    }
}

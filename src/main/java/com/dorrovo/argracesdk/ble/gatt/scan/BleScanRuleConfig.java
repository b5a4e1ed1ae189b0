/*
 * An immutable scan rule built through its Builder; it holds only whether to connect
 * automatically, which is false unless set.
 */
package com.dorrovo.argracesdk.ble.gatt.scan;

/**
 * How BleManager scans: the rule set once at start.
 */
public class BleScanRuleConfig {

    private boolean autoConnect;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public static class Builder {

        private boolean autoConnect;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        /**
         * Copies the flag into a new config, so later Builder changes do not alter configs already
         * built.
         */
        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.autoConnect = autoConnect;
            return config;
        }
    }
}

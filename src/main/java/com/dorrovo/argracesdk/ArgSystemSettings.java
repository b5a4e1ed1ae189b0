package com.dorrovo.argracesdk;

import android.content.Context;

/**
 * Settings the app hands to the SDK once at start: keys, timeouts, service location and language.
 */
public class ArgSystemSettings {

    public String appKey;

    public String appSecret;

    public String pushAppKey;

    /** Network timeout in seconds. */
    public int defaultNetworkTimeout = 30;

    public ServiceType serviceType = ServiceType.Field;

    public ServiceLocation serviceLocation = ServiceLocation.US;

    public ArgLanguageType languageType = ArgLanguageType.ArgLanguageType_EN;

    public Context context;

    public boolean isAutoRefreshToken;

    public enum ServiceType {
        Field
    }

    /** Region of the cloud the account lives in; getValue() is the region code the cloud uses. */
    public enum ServiceLocation {
        CN(1), US(2), DE(3);

        private final int value;

        ServiceLocation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ArgLanguageType {
        ArgLanguageType_CN("zh", "zh"), ArgLanguageType_EN("en", "en");

        private final String value;
        private final String weatherLang;

        ArgLanguageType(String value, String weatherLang) {
            this.value = value;
            this.weatherLang = weatherLang;
        }

        public String getValue() {
            return value;
        }

        public String getWeatherLang() {
            return weatherLang;
        }
    }
}

package com.dorrovo.argracesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovo.argracesdk.ArgSystemSettings;

/**
 * Base URLs of the cloud services. They come from the "ArgSystemSettings" preferences: the key
 * "serviceBaseUrl.<location>" (CN, US or DE) or, for every location, "serviceBaseUrl". Each URL ends
 * with "/"; REST, push (ws:) and the policy pages share it.
 */
public class ArgSystemUtils {

    public static final String PREFERENCES = "ArgSystemSettings";

    public static String userServiceBaseUrl(ArgSystemSettings settings) {
        return baseUrl(settings);
    }

    public static String websocketServiceBaseUrl(ArgSystemSettings settings) {
        return baseUrl(settings);
    }

    public static String policyServiceBaseUrl(ArgSystemSettings settings) {
        return baseUrl(settings);
    }

    private static String baseUrl(ArgSystemSettings settings) {
        Context context = settings.context;
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String url = preferences.getString("serviceBaseUrl." + settings.serviceLocation,
                preferences.getString("serviceBaseUrl", ""));
        return url.isEmpty() || url.endsWith("/") ? url : url + "/";
    }
}

package com.dorrovo.argracesdk.ble.gatt.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Checks the phone's side of Wi-Fi configuration.
 */
public class WifiUtils {

    /** Whether location service (GPS or network) is on; Android reports no Wi-Fi name without it. */
    public static boolean isGPSServiceOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}

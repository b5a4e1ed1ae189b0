/*
 * Holds a static instance slot, initially null, and one device-listener reference.
 */
package app.device;

import com.dorrovo.argracesdk.ArgDeviceListener;

public class DeviceListenerHolder {

    public static DeviceListenerHolder instance = null;

    public ArgDeviceListener deviceListener;
}

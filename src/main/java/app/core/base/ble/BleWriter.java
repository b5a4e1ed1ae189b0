package app.core.base.ble;

import android.bluetooth.le.AdvertiseData;

import com.dorrovo.argracesdk.ble.beacon.BeaconAdvertisingManager;

/**
 * Sends the app's beacon frames: each is advertised as manufacturer data under the given company
 * id (0x09F9 for the app's own lights) until the next frame replaces it.
 */
public class BleWriter {

    /** Held while the advertisement changes, so that stopping it cannot interleave with a send. */
    public static final Object lock = new Object();

    public static class Holder {
        public static final BleWriter INSTANCE = new BleWriter();
    }

    public void broadcast(int companyId, byte[] data) {
        AdvertiseData advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(false)
                .addManufacturerData(companyId, data)
                .build();
        synchronized (lock) {
            BeaconAdvertisingManager.getInstance().sendBleAdvertisingLocal(advertiseData);
        }
    }
}

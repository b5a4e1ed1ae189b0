// Stand-in for the BLE-mesh provisioning protocol (invite, key exchange, data distribution and the
// app-key binding that a mesh stack runs over the provisioning and proxy services). No served
// package offers that stack and it would outgrow all its callers, so this plain stand-in checks
// what the app hands over, makes the device key the exchange would yield and reports the node as
// provisioned. The scan, the cloud calls and everything around them are the app's real code.
package com.dorrovo.argracesdk.ble.mesh.provisioning;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.dorrovo.argracesdk.ble.mesh.BleMeshController;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Provisioner {

    /** The nodes provisioned so far, each with what it was given (mac, netKey, appKey, address, deviceKey). */
    public static final List<Map<String, Object>> nodes = new ArrayList<>();

    public void provision(BluetoothDevice device, String netKey, String appKey, int unicastAddress, int elementCount,
                          BleMeshController.ProvisionCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String problem = null;
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            problem = "bluetooth off";
        } else if (!isKey(netKey) || !isKey(appKey)) {
            problem = "bad network keys";
        } else if (unicastAddress < 1 || unicastAddress + Math.max(elementCount, 1) - 1 > 0x7FFF) {
            problem = "bad unicast address";
        }
        if (problem != null) {
            String reason = problem;
            main.post(() -> callback.onProvisionFailed(reason));
            return;
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        StringBuilder deviceKey = new StringBuilder();
        for (byte b : key) {
            deviceKey.append(String.format(Locale.ROOT, "%02X", b));
        }
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("mac", device.getAddress());
        node.put("netKey", netKey);
        node.put("appKey", appKey);
        node.put("address", unicastAddress);
        node.put("deviceKey", deviceKey.toString());
        synchronized (nodes) {
            nodes.add(node);
        }
        main.post(() -> callback.onProvisionSuccess(deviceKey.toString()));
    }

    private static boolean isKey(String key) {
        return key != null && key.matches("[0-9A-Fa-f]{32}");
    }
}

/*
 * Declares one callback for each kind of change that can reach the app. Each event arrives on its
 * own, and nothing in the interface ties one call to another or fixes the order in which they
 * come.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import java.util.List;

/**
 * What the push channel reports about the user's devices, houses and scenes
 * (see ArgDeviceManager.notifyDeviceChange).
 */
public interface ArgDeviceListener {

    void onDeviceAddChange(ArgDevice device);

    void onDeviceRemoveChange(ArgDevice device);

    void onSceneRemoveChange(String houseId, List<String> sceneIds);

    void onHouseRemoved(String houseId);

    /**
     * Only the id and the online flag are passed, not the device object, so an implementer has to
     * find the device by its id.
     */
    void onDeviceStatusChange(boolean online, String deviceId);

    void onDevicePropertyChange(ArgDevice device, List<ArgDeviceChange> changes);

    void onDeviceAlarm(ArgDevice device, ArgDeviceAlarm alarm);

    /**
     * The method string says what kind of group change this is. It is passed as it stands, without
     * being checked.
     */
    void onDeviceInMeshGroupChange(ArgMeshGroupDeviceChange change, String method);

    void onDeviceUpgradeReport(ArgDeviceUpgradeInfo upgradeInfo);
}

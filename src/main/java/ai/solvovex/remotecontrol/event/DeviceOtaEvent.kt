/*
 * Wraps a possibly null device upgrade info object as an event payload.
 */
package ai.solvovex.remotecontrol.event

import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo

data class DeviceOtaEvent(val upgradeInfo: ArgDeviceUpgradeInfo?)

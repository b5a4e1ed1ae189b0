/*
 * Carries a device id together with its new status string as one event.
 */
package ai.solvovex.remotecontrol.event

data class DeviceStatusChangeEvent(val deviceId: String, val status: String)

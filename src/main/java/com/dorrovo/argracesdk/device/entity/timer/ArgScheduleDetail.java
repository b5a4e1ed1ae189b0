package com.dorrovo.argracesdk.device.entity.timer;

/**
 * A device timer as the cloud stores it (its fields are read by no caller yet).
 */
public class ArgScheduleDetail {
}

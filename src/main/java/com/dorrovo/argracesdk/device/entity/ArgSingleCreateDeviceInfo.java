package com.dorrovo.argracesdk.device.entity;

/**
 * The cloud's answer to binding a single Wi-Fi device (its fields are read by no caller yet).
 */
public class ArgSingleCreateDeviceInfo {
}

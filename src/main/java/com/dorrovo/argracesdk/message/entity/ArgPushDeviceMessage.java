package com.dorrovo.argracesdk.message.entity;

/**
 * One device's pushed message detail (its fields are read by no caller yet).
 */
public class ArgPushDeviceMessage {
}

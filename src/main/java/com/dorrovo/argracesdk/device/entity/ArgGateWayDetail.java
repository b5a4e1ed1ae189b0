package com.dorrovo.argracesdk.device.entity;

/**
 * A gateway's node list (its fields are read by no caller yet).
 */
public class ArgGateWayDetail {
}

package com.dorrovo.argracesdk.device.entity;

/**
 * A sub-device a gateway has found and may bind (its fields are read by no caller yet).
 */
public class ArgGateWayCandidateNode {
}

package com.dorrovo.argracesdk.family.entity;

/**
 * A device on the user's frequently-used list (its fields are read by no caller yet).
 */
public class ArgFrequentDevice {
}

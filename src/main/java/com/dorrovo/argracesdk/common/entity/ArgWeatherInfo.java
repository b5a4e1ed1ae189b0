package com.dorrovo.argracesdk.common.entity;

/**
 * The weather service's answer for a device's location (read by no caller yet).
 */
public class ArgWeatherInfo {
}

package com.dorrovo.argracesdk.ble.gatt.exception;

/**
 * Why a GATT operation failed: a code for the kind of failure and a text for the log.
 */
public class BleException {

    /** The device did not answer within the operate timeout. */
    public static final int ERROR_CODE_TIMEOUT = 100;

    /** The stack reported a GATT status other than success. */
    public static final int ERROR_CODE_GATT = 101;

    /** Anything else: Bluetooth off, not connected, no such service or characteristic. */
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;

    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}

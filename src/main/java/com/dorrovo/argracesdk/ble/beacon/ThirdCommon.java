package com.dorrovo.argracesdk.ble.beacon;

/**
 * Commands of the third-party ("FTD") lights.
 */
public class ThirdCommon {

    /** The command byte that clears a light's pairing (the third byte of a command). */
    public static final byte CMD_CLEAR_CODE = 0x45;

    public static boolean isClearCode(byte command) {
        return command == CMD_CLEAR_CODE;
    }
}

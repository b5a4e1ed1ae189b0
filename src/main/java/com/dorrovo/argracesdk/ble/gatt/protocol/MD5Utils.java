package com.dorrovo.argracesdk.ble.gatt.protocol;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 for the strip key.
 */
public class MD5Utils {

    /** The MD5 of the text as 32 hex digits; "" for null or empty text. */
    public static String encrypt32(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}

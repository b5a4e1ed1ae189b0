package app.ui.core.util;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Hex strings of command bytes, both ways, through utilcode's ConvertUtils.
 */
public class HexUtils {

    public static byte[] hexToBytes(String hex) {
        return ConvertUtils.hexString2Bytes(hex);
    }

    public static String bytesToHex(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }
}

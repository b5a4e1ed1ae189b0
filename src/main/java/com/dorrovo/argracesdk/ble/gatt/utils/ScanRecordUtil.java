package com.dorrovo.argracesdk.ble.gatt.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Reads the advertisement of an unprovisioned mesh device. Its service data under the mesh
 * provisioning service (0x1827) starts with the 16-byte device UUID, which this SDK's products
 * fill as: company id (2 bytes), product category (1), reserved (1), product id (4), serial (8).
 * As hex that is vendor id 0-4, category 4-6, product id 8-16.
 */
public class ScanRecordUtil {

    public static final int MESH_PROVISIONING_SERVICE = 0x1827;
    /** The product category of lights. */
    public static final String CATEGORY_LIGHTING = "01";

    /** The device UUID as 32 upper-case hex digits, or null when the record carries none. */
    public static String meshDeviceUuid(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        // AD structures: length, type, data; type 0x16 is 16-bit-UUID service data
        for (int i = 0; i + 1 < scanRecord.length && scanRecord[i] != 0; i += (scanRecord[i] & 0xFF) + 1) {
            int length = scanRecord[i] & 0xFF;
            if ((scanRecord[i + 1] & 0xFF) == 0x16 && length >= 19 && i + length < scanRecord.length
                    && (scanRecord[i + 2] & 0xFF | (scanRecord[i + 3] & 0xFF) << 8) == MESH_PROVISIONING_SERVICE) {
                byte[] uuid = new byte[16];
                System.arraycopy(scanRecord, i + 4, uuid, 0, 16);
                return ConvertUtils.bytes2HexString(uuid);
            }
        }
        return null;
    }

    /** Whether the device UUID (hex) names a light. */
    public static boolean isMeshLighting(String hexId) {
        return !TextUtils.isEmpty(hexId) && hexId.length() >= 6 && CATEGORY_LIGHTING.equals(hexId.substring(4, 6));
    }
}

package com.dorrovo.argracesdk.ble.gatt;

/**
 * Frames what is written to a light strip's FFF2 characteristic. The strip protocol is not given
 * anywhere else; the frame is the plainest that its callers and the strip's reply allow (the reply
 * carries its type at byte 4 and its result at byte 6):
 * <pre>
 * 0..3  address: the last four bytes of the strip's MAC, or 0 for every strip
 * 4     type: 1 a command, 4 the user's key
 * 5     payload length
 * 6..   payload
 * </pre>
 * The strip answers a key frame with a frame of type 4 whose payload is 1 byte, 0 when it refuses
 * the key. Frames longer than a packet are split by the write queue.
 */
public class GattControlManager {

    public static final int TYPE_COMMAND = 1;
    public static final int TYPE_MATCH_KEY = 4;

    private static final GattControlManager INSTANCE = new GattControlManager();

    public static GattControlManager getInstance() {
        return INSTANCE;
    }

    /** A command for the strip with this MAC. */
    public byte[] dataWithGattControlCmd(String mac, GattCommand command) {
        return frame(mac, TYPE_COMMAND, command.makeGattCommand());
    }

    /** The user's 16-byte key, which the strip checks before it takes commands. */
    public byte[] dataWithGattMatchKey(String mac, byte[] key) {
        return frame(mac, TYPE_MATCH_KEY, key);
    }

    /** A payload for any strip, e.g. the same rhythm colour for all. */
    public byte[] dataWithGattCmd(int type, byte[] payload) {
        return frame(null, type, payload);
    }

    private static byte[] frame(String mac, int type, byte[] payload) {
        byte[] frame = new byte[6 + payload.length];
        if (mac != null) {
            String[] parts = mac.split(":");
            for (int i = 0; i < 4; i++) {
                frame[i] = (byte) Integer.parseInt(parts[parts.length - 4 + i], 16);
            }
        }
        frame[4] = (byte) type;
        frame[5] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 6, payload.length);
        return frame;
    }
}

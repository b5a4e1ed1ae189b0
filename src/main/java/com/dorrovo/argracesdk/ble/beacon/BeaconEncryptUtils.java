package com.dorrovo.argracesdk.ble.beacon;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * Builds beacon frames. Their layout is not given anywhere else; each is the plainest that its
 * callers' arguments allow, numbers little-endian.
 */
public class BeaconEncryptUtils {

    /**
     * A command signed by the user: user id (low 4 bytes), the command, then the first 4 bytes of
     * MD5(token + secret + command) so that a light holding the user's token and secret can check
     * the sender.
     */
    public static byte[] dataWithCmd(long userId, String token, String secret, byte[] cmd) {
        byte[] frame = new byte[4 + cmd.length + 4];
        for (int i = 0; i < 4; i++) {
            frame[i] = (byte) (userId >>> (8 * i));
        }
        System.arraycopy(cmd, 0, frame, 4, cmd.length);
        byte[] keys = (token + secret).getBytes(StandardCharsets.UTF_8);
        byte[] signed = new byte[keys.length + cmd.length];
        System.arraycopy(keys, 0, signed, 0, keys.length);
        System.arraycopy(cmd, 0, signed, keys.length, cmd.length);
        System.arraycopy(EncryptUtils.encryptMD5(signed), 0, frame, 4 + cmd.length, 4);
        return frame;
    }

    /**
     * The device type, then the data; with encrypt the data is XORed with MD5(appKey), repeated,
     * so only lights of that app read it.
     */
    public static byte[] dataEncrypt(byte[] data, String appKey, int deviceType, boolean encrypt) {
        byte[] key = EncryptUtils.encryptMD5(String.valueOf(appKey).getBytes(StandardCharsets.UTF_8));
        byte[] frame = new byte[1 + data.length];
        frame[0] = (byte) deviceType;
        for (int i = 0; i < data.length; i++) {
            frame[1 + i] = encrypt ? (byte) (data[i] ^ key[i % key.length]) : data[i];
        }
        return frame;
    }

    /**
     * A third-party light command: source (the sender's pid, 2 bytes, which the caller advertises as
     * the company id), type, address (2 bytes), sequence (1 byte), flags, then the command.
     */
    public static byte[] dataWithThirdCmd2(int type, int pid, byte[] oriData, byte[] address, int seq, int flags) {
        byte[] frame = new byte[7 + oriData.length];
        frame[0] = (byte) pid;
        frame[1] = (byte) (pid >> 8);
        frame[2] = (byte) type;
        frame[3] = address[0];
        frame[4] = address[1];
        frame[5] = (byte) seq;
        frame[6] = (byte) flags;
        System.arraycopy(oriData, 0, frame, 7, oriData.length);
        return frame;
    }
}

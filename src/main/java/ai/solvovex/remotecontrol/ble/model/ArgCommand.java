/*
 * Builds and parses 5-byte light and fan commands: one attribute byte, three parameter bytes and a
 * last byte that packs an on/off bit, an assist bit and a 6-bit group id. The static factories
 * pick an attribute id and parameter bytes, then delegate to the cmdWithAttrId or
 * cmdWithAttrIdSingle builders. Those builders log and return null unless params is exactly 3
 * bytes. Group commands are serialized with makeUpCmdData. The "Single" commands carry a device id
 * and use makeUpCmdDataWithDeviceId, which spreads device id bits over the first and last bytes.
 * parseData reverses only the group layout.
 */
package ai.solvovex.remotecontrol.ble.model;

import android.util.Log;

import app.ui.core.util.HexUtils;

import com.dorrovo.argracesdk.utils.LogUtil;

public class ArgCommand {

    /**
     * Written whole into byte 0 by makeUpCmdData; only its high nibble survives
     * makeUpCmdDataWithDeviceId.
     */
    private int attrId;

    /**
     * Only the low 6 bits (0-63) reach the wire; the device-id layout keeps just 4 bits unless the
     * value is 63.
     */
    private int groupId;

    /**
     * Becomes bit 7 of the last byte; only bit 0 of this value is used.
     */
    private int onOff;

    /**
     * Becomes bit 6 of the last byte; only bit 0 of this value is used.
     */
    private int assistOnOff;

    /**
     * Always exactly 3 bytes when built by the factories; copied into bytes 1-3 of the output.
     */
    private byte[] params;

    /**
     * Only its low 6 bits are encoded, so device ids wrap every 64.
     */
    private long deviceId;



    // 设备组网
    private static final int ATTR_ID_CONFIG = 0;

    /**
     * Attribute 0 with three zero parameter bytes and the given on/off bit, serialized through
     * makeUpCmdData.
     */
    public static ArgCommand cmdMatchWithGroupId(int groupId, int onOff) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_CONFIG, groupId, onOff, new byte[3]);
        return arg;
    }

    /**
     * Attribute 0 with three zero parameter bytes and the given on/off bit, the same fields the
     * match variant sets.
     */
    public static ArgCommand cmdRemoveWithGroupId(int groupId, int onOff) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_CONFIG, groupId, onOff, new byte[3]);
        return arg;
    }

    /**
     * Device-addressed attribute 0 with zero parameters; meant for makeUpCmdDataWithDeviceId.
     */
    public static ArgCommand cmdMatchWithGroupId(int groupId, int onOff, int deviceId) {
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_CONFIG, groupId, deviceId, new byte[3]);
        return arg;
    }

    public static ArgCommand cmdRemoveWithGroupId(int groupId, int onOff, int deviceId) {
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_CONFIG, groupId, deviceId, new byte[3]);
        return arg;
    }

    /**
     * These ids use only the high nibble, which leaves the low nibble of byte 0 free for device id
     * bits in makeUpCmdDataWithDeviceId.
     */
    private static final int ATTR_ID_SINGLE_ON_OFF = 0x10;
    private static final int ATTR_ID_SINGLE_CW_BRIGHTNESS = 0x20;
    private static final int ATTR_ID_SINGLE_RGB = 0x40;
    private static final int ATTR_ID_SINGLE_HSL = 0x50;
    private static final int ATTR_ID_SINGLE_TIMER = 0x30;
    private static final int ATTR_ID_SINGLE_FAN = 0x80;

    // 冷暖调光
    private static final int ATTR_ID_CW_BRIGHTNESS = 1;

    /**
     * Params are cw, brightness and a zero byte; values above 255 keep only their low 8 bits.
     */
    public static ArgCommand cmdCWAndBrightnessWithGroupId(int groupId, int deviceId, int cw, int brightness) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_CW_BRIGHTNESS, groupId, deviceId, new byte[]{(byte) cw, (byte) brightness, 0});
        return arg;
    }
    /**
     * Same cw/brightness/zero layout, addressed to a single device.
     */
    public static ArgCommand cmdCWAndBrightnessWithGroupIdSingle(int groupId, int deviceId, int cw, int brightness) {
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_SINGLE_CW_BRIGHTNESS, groupId, deviceId, new byte[]{(byte) cw, (byte) brightness, 0});
        return arg;
    }

    // 定时
    private static final int ATTR_ID_TIMER = 2;
    /**
     * Clamps only the upper bound: hours at 24 and minutes and seconds at 60, while negative
     * values pass through.
     */
    public static ArgCommand cmdTimerWithGroupId(int groupId, int deviceId, int hour, int min, int sec) {
        if (hour > 24) {
            hour = 24;
        }
        if (min > 60) {
            min = 60;
        }
        if (sec > 60) {
            sec = 60;
        }
        // The total fits in 24 bits (at most 90060) and is sent little-endian; for example, 1h 2m
        // 3s gives 3723 = 0x0E8B and params {0x8B, 0x0E, 0x00}.
        int time = hour * 60 * 60 + min * 60 + sec;

        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_TIMER, groupId, deviceId, new byte[]{(byte) time, (byte) (time >> 8), (byte) (time >> 16)});
        return arg;
    }
    public static ArgCommand cmdTimerWithGroupIdSingle(int groupId, int deviceId, int hour, int min, int sec) {
        if (hour > 24) {
            hour = 24;
        }
        if (min > 60) {
            min = 60;
        }
        if (sec > 60) {
            sec = 60;
        }
        // Same seconds total and little-endian 3-byte layout as the group timer.
        int time = hour * 60 * 60 + min * 60 + sec;

        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_SINGLE_TIMER, groupId, deviceId, new byte[]{(byte) time, (byte) (time >> 8), (byte) (time >> 16)});
        return arg;
    }
    // RGB灯染
    private static final int ATTR_ID_RGB = 3;

    /**
     * bb must be exactly 3 bytes, or this returns null.
     */
    public static ArgCommand cmdRGBWithGroupId(int groupId, int onOff,int deviceId,byte[]bb) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_RGB, groupId, onOff,deviceId,bb);
        return arg;
    }
    /**
     * bb must be exactly 3 bytes, or this returns null; deviceId is kept as a long but only 6 bits
     * are encoded.
     */
    public static ArgCommand cmdRGBWithGroupIdSingle(int groupId, long deviceId, byte[]bb) {
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_SINGLE_RGB, groupId, deviceId,bb);
        return arg;
    }

    // HSL
    private static final int ATTR_ID_HSL = 4;

    /**
     * Each of h, s and l is truncated to one byte.
     */
    public static ArgCommand cmdHSLWithGroupId(int groupId, int onOff, int h, int s, int l) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_HSL, groupId, onOff, new byte[]{(byte) h, (byte) s, (byte) l});

        return arg;
    }
    public static ArgCommand cmdHSLWithGroupIdSingle(int groupId, int deviceId, int h, int s, int l) {
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_SINGLE_HSL, groupId, deviceId, new byte[]{(byte) h, (byte) s, (byte) l});

        return arg;
    }
    // 风机专用
    private static final int ATTR_ID_GROUP_SWITCH = 7;
    /**
     * Sets both flag bits of the last byte (on/off in bit 7, assist in bit 6) with zero
     * parameters.
     */
    public static ArgCommand cmdFanSwitchWithGroupId(int groupId, int assistOnOff,int onOff) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_GROUP_SWITCH, groupId, onOff,assistOnOff, new byte[3]);
        return arg;
    }
    /**
     * The on/off state goes into bit 7 of the first parameter byte, and the third byte is fixed at
     * 8; for example, onOff=1 gives params {0x80, 0x00, 0x08}.
     */
    public static ArgCommand cmdFanSwitchWithGroupIdSingle(int groupId, long deviceId, int onOff) {
        byte[]bb = new byte[3];
        bb[0] = (byte) (((onOff << 7) & 0x80));
        bb[2]=8;
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ATTR_ID_SINGLE_FAN, groupId, deviceId, bb);
        return arg;
    }

    /**
     * Single-device on/off command (attribute 0x10) whose three parameter bytes come from h, s and
     * l.
     */
    public static ArgCommand cmdSwitchWithGroupId(int groupId, long deviceId, int h, int s, int l) {
        ArgCommand arg = ArgCommand.cmdWithAttrIdSingle(ArgCommand.ATTR_ID_SINGLE_ON_OFF, groupId, deviceId, new byte[]{(byte) h, (byte) s, (byte) l});
        return arg;
    }


    /**
     * Leaves onOff, assistOnOff and deviceId at 0; returns null when params is null or not 3 bytes
     * long, so any factory built on it can return null.
     */
    public static ArgCommand cmdWithAttrId(int attrId, int groupId, byte[] params) {
        if (params == null || params.length != 3) {
            LogUtil.e("params需要长度为3字节的数据");
            return null;
        }
        ArgCommand cmd = new ArgCommand();
        cmd.attrId = attrId;
        cmd.groupId = groupId;
        cmd.params = params;

        return cmd;
    }


    /**
     * Same length check as the other builders; sets the on/off flag but leaves assistOnOff and
     * deviceId at 0.
     */
    public static ArgCommand cmdWithAttrId(int attrId, int groupId, int onOff, byte[] params) {
        if (params == null || params.length != 3) {
            LogUtil.e("params需要长度为3字节的数据");
            return null;
        }
        ArgCommand cmd = new ArgCommand();
        cmd.attrId = attrId;
        cmd.groupId = groupId;
        cmd.onOff = onOff;
        cmd.params = params;

        return cmd;
    }
    /**
     * Device-addressed builder: sets deviceId instead of the flag bits, for use with
     * makeUpCmdDataWithDeviceId.
     */
    public static ArgCommand cmdWithAttrIdSingle(int attrId, int groupId, long deviceId, byte[] params) {
        if (params == null || params.length != 3) {
            LogUtil.e("params需要长度为3字节的数据");
            return null;
        }
        ArgCommand cmd = new ArgCommand();
        cmd.attrId = attrId;
        cmd.groupId = groupId;
        cmd.deviceId = deviceId;
        cmd.params = params;

        return cmd;
    }

    /**
     * The only builder that sets both flag bits; it is used for the group switch commands.
     */
    public static ArgCommand cmdWithAttrId(int attrId, int groupId, int onOff,int assistOnOff, byte[] params) {
        if (params == null || params.length != 3) {
            LogUtil.e("params需要长度为3字节的数据");
            return null;
        }
        ArgCommand cmd = new ArgCommand();
        cmd.attrId = attrId;
        cmd.groupId = groupId;
        cmd.onOff = onOff;
        cmd.assistOnOff = assistOnOff;

        cmd.params = params;

        return cmd;
    }

    /**
     * 数据解析
     *
     * @param data 十六进制字符串
     * @return 解析出的命令
     */
    public static ArgCommand parseData(String data) {
        // Any input that does not decode to exactly 5 bytes yields a command with every field zero
        // and params left null.
        ArgCommand cmd = new ArgCommand();
        byte[] result = HexUtils.hexToBytes(data);
        if (result.length == 5) {
            // The byte is sign-extended, so attribute bytes 0x80 and above come back negative.
            cmd.attrId = (int) result[0];
            cmd.params = new byte[3];
            System.arraycopy(result, 1, cmd.params, 0, 3);
            // For example, a last byte of 0xC5 gives groupId 5, onOff 1 and assistOnOff 1.
            cmd.groupId = result[4] & 0x3F;
            cmd.onOff = (result[4] >> 7) & 1;
            cmd.assistOnOff = (result[4] >> 6) & 1;
        }
        return cmd;
    }

    /**
     * 组合命令数据
     *
     * @return 5字节命令数据
     */
    public byte[] makeUpCmdData() {
        // Layout: byte 0 is attrId, bytes 1-3 are params, and byte 4 holds the flags and the group
        // id.
        byte[] cmd = new byte[5];

        cmd[0] = (byte) (attrId & 0xff);

        // For example, onOff=1, assistOnOff=0 and groupId=5 give 0x85.
        cmd[4] = (byte) (((onOff << 7) & 0x80) | (groupId & 0x3F) | ((assistOnOff << 6) & 0x40));

        // params must be non-null and at least 3 bytes long, or the arraycopy throws.
        System.arraycopy(params, 0, cmd, 1, 3);

        Log.d("", "make up cmd data : " + HexUtils.bytesToHex(cmd));

        return cmd;
    }
    public byte[] makeUpCmdDataWithDeviceId() {
        byte[] cmd = new byte[5];

        // The low 6 bits of the device id are split: bits 0-3 go to byte 0 and bits 4-5 go to byte
        // 4.
        int d_id = (int) (deviceId & 0x3F);

        // The high nibble of attrId is kept, and the low nibble is replaced by device id bits 0-3.
        cmd[0] = (byte) ((byte)(attrId & 0xF0) | (d_id & 0x0F));

        // Group 63 keeps all 6 group bits; other groups keep only 4, leaving bits 4-5 clear. For
        // example, deviceId 0x25, attr 0x40 and group 3 give byte 0 = 0x45 and byte 4 = 0x83.
        if(groupId == 63){
            cmd[4] = (byte) (((d_id<<2) & 0xC0) | (groupId & 0x3F) );
        }else{
            cmd[4] = (byte) (((d_id<<2) & 0xC0) | (groupId & 0x0F));
        }


        System.arraycopy(params, 0, cmd, 1, 3);

        Log.d("", "make up cmd data : " + HexUtils.bytesToHex(cmd));

        return cmd;
    }

    /**
     * Group-wide switch on attribute 7 with zero parameters; it builds the same fields as
     * cmdFanSwitchWithGroupId.
     */
    public static ArgCommand cmdSwitchWithGroupId(int groupId, int onOff,int assistOnOff) {
        ArgCommand arg = ArgCommand.cmdWithAttrId(ArgCommand.ATTR_ID_GROUP_SWITCH, groupId, onOff,assistOnOff, new byte[3]);
        return arg;
    }
}

package com.dorrovo.argracesdk.ble.gatt;

/**
 * A command for a connected light strip. The strip protocol is not given anywhere else, so it is
 * the plainest that the callers' arguments allow: one byte for the command, then its arguments,
 * numbers little-endian.
 */
public class GattCommand {

    public static final int CMD_SWITCH = 1;
    public static final int CMD_SPLASH = 2;
    public static final int CMD_CLOCK_CALIBRATION = 3;
    public static final int CMD_RHYTHM_RGB = 4;

    private final byte[] data;

    private GattCommand(int command, byte[] arguments) {
        data = new byte[1 + arguments.length];
        data[0] = (byte) command;
        System.arraycopy(arguments, 0, data, 1, arguments.length);
    }

    /** 1 on, 0 off. */
    public static GattCommand cmdSwitch(int onOff) {
        return new GattCommand(CMD_SWITCH, new byte[]{(byte) onOff});
    }

    /** Blinks the strip the given number of times, to point it out. */
    public static GattCommand cmdSplash(int times) {
        return new GattCommand(CMD_SPLASH, new byte[]{(byte) times});
    }

    /** Sets the strip's clock: the epoch milliseconds as 8 bytes. */
    public static GattCommand cmdClockCalibration(long epochMillis) {
        byte[] time = new byte[8];
        for (int i = 0; i < 8; i++) {
            time[i] = (byte) (epochMillis >>> (8 * i));
        }
        return new GattCommand(CMD_CLOCK_CALIBRATION, time);
    }

    /** One colour of the music rhythm: red, green, blue. */
    public static GattCommand cmdRhythmRGB(byte[] rgb) {
        return new GattCommand(CMD_RHYTHM_RGB, rgb);
    }

    public byte[] makeGattCommand() {
        return data.clone();
    }
}

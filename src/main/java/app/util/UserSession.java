package app.util;

import android.content.Context;

import app.prefs.PreferenceHelper;

import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ble.beacon.BeaconEncryptUtils;

/**
 * The signed-in user's control session: the house and user the beacon counters belong to, and
 * the counters themselves, kept in SP_NAME_REMOTE_CONTROL_DATA.
 */
public class UserSession {

    private static UserSession instance;

    private final Context context;

    public final PreferenceHelper preferences;

    public int mode;

    public String houseId;

    /** The address of this phone's remote control in the current house (the cloud gives it). */
    public String mac;

    public long userId;

    public int remoteSeq;

    public int shortSeq;

    public int phoneNumber;

    public String remotePid;

    public int remotePidValue;

    public String shortPid;

    public int shortPidValue;

    /** The key a light strip checks before it takes commands (its MD5 is sent). */
    public String userKey;

    /** The user's token, handed to each light that is added over BLE. */
    public String token;

    /** The user's secret and the app's key, with which the rhythm signs and encrypts its beacons. */
    public String secret;

    public String appKey;

    /** The pid, sequence number and phone number that the test screen sends with. */
    public int pid;

    public int seq;

    public int number;

    /** Goes into every frame of the app's own lights; the test screen sets it. */
    public int forwardCount;

    /** The company id the app's own lights listen to. */
    public static final int COMPANY_ID = 0x09F9;

    /** The type of the third-party frames: the one the clear-code frame shows. */
    public static final int THIRD_TYPE = 14;

    private static final int FRAME_SIZE = 18;

    private static final int HEADER_SIZE = 8;

    private UserSession(Context context) {
        this.context = context;
        preferences = new PreferenceHelper(context, "SP_NAME_REMOTE_CONTROL_DATA");
    }

    /**
     * One session per application instance. Its token follows the SDK's session (restored at
     * start, signed in, refreshed, signed out); its key and secret are the app's SDK settings.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null || instance.context != ArgApplication.context) {
            instance = new UserSession(ArgApplication.context);
        }
        ArgSessionManager sdk = ArgSessionManager.sharedInstance();
        instance.token = sdk.getAuthorization() == null ? null : sdk.getAuthorization().getAccessToken();
        if (sdk.getSystemSettings() != null) {
            instance.appKey = sdk.getSystemSettings().appKey;
            instance.secret = sdk.getSystemSettings().appSecret;
        }
        return instance;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * The frame of a command for the app's own lights, to advertise under COMPANY_ID, with this
     * house's and user's pid and next sequence number; null for a command that does not fit.
     */
    public byte[] packCommand(byte[] cmd, int channel) {
        if (cmd.length > FRAME_SIZE - HEADER_SIZE) {
            return null;
        }
        return frame(mode, remotePidValue, nextRemoteSeq(), phoneNumber, channel, cmd);
    }

    /**
     * The frame of a command for a third-party light: its first two bytes are the source to
     * advertise it under (the short pid). Sequence numbers of these frames are one byte, per
     * house and user.
     */
    public byte[] packThirdCommand(int groupAddr, int deviceId, int flags, byte[] cmd) {
        String key = String.format("KEY_CONTROL_SHORT_SEQ_%s_%d", houseId, userId);
        shortSeq = preferences.getInt(key) & 0xFF;
        preferences.editor.putInt(key, (shortSeq + 1) & 0xFF).apply();
        return BeaconEncryptUtils.dataWithThirdCmd2(THIRD_TYPE, shortPidValue, cmd,
                new byte[]{(byte) groupAddr, (byte) deviceId}, shortSeq, flags);
    }

    /**
     * The test screen's frame of command attrId (with its params, for group groupId), made with the
     * values typed there; the sequence number goes up by one per frame. The result starts with
     * COMPANY_ID (2 bytes), the frame follows.
     */
    public byte[] send(int mode, int attrId, int groupId, byte[] params) {
        byte[] cmd = new byte[params.length + 2];
        cmd[0] = (byte) attrId;
        System.arraycopy(params, 0, cmd, 1, params.length);
        cmd[cmd.length - 1] = (byte) groupId;
        byte[] frame = frame(mode, pid, seq++, number, 0, cmd);
        byte[] result = new byte[2 + frame.length];
        result[0] = (byte) COMPANY_ID;
        result[1] = (byte) (COMPANY_ID >> 8);
        System.arraycopy(frame, 0, result, 2, frame.length);
        return result;
    }

    /**
     * The next sequence number of this house and user, kept under their key: it starts at 256,
     * numbers below 256 are never sent, and after 0xFFFF it comes back to 256. remoteSeq holds
     * the one after it, as the start loads it.
     */
    private int nextRemoteSeq() {
        String key = String.format("KEY_REMOTE_CONTROL_SEQ_%s_%d", houseId, userId);
        int next = preferences.getInt(key);
        if (next < 256 || next > 0xFFFF) {
            next = 256;
        }
        remoteSeq = next + 1;
        preferences.editor.putInt(key, remoteSeq).apply();
        return next;
    }

    /**
     * The app's own beacon frame. Its layout is not given anywhere else; it is the plainest that
     * the session's fields and the 18 bytes the callers check allow, numbers little-endian:
     * <pre>
     * 0      mode
     * 1..2   pid
     * 3..4   sequence number
     * 5      phone number
     * 6      forward count
     * 7      channel (the kind of device the command is for)
     * 8..17  the command, zero-padded
     * </pre>
     */
    private byte[] frame(int mode, int pid, int seq, int number, int channel, byte[] cmd) {
        byte[] frame = new byte[Math.max(FRAME_SIZE, HEADER_SIZE + cmd.length)];
        frame[0] = (byte) mode;
        frame[1] = (byte) pid;
        frame[2] = (byte) (pid >> 8);
        frame[3] = (byte) seq;
        frame[4] = (byte) (seq >> 8);
        frame[5] = (byte) number;
        frame[6] = (byte) forwardCount;
        frame[7] = (byte) channel;
        System.arraycopy(cmd, 0, frame, HEADER_SIZE, cmd.length);
        return frame;
    }
}

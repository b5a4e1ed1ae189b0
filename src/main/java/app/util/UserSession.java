package app.util;

import android.content.Context;

import app.prefs.PreferenceHelper;

import com.dorrovo.argracesdk.ArgApplication;

/**
 * The signed-in user's control session: the house and user the beacon counters belong to, and
 * the counters themselves, kept in SP_NAME_REMOTE_CONTROL_DATA.
 */
public class UserSession {

    private static UserSession instance;

    private final Context context;

    public final PreferenceHelper preferences;

    /** The remote-control pid of the signed-in user's current house; -1 after logout. */
    public int pid;

    public int mode;

    public String houseId;

    public long userId;

    public int remoteSeq;

    public int shortSeq;

    public int phoneNumber;

    public String remotePid;

    public int remotePidValue;

    public String shortPid;

    public int shortPidValue;

    private UserSession(Context context) {
        this.context = context;
        preferences = new PreferenceHelper(context, "SP_NAME_REMOTE_CONTROL_DATA");
    }

    /** One session per application instance. */
    public static synchronized UserSession getInstance() {
        if (instance == null || instance.context != ArgApplication.context) {
            instance = new UserSession(ArgApplication.context);
        }
        return instance;
    }
}

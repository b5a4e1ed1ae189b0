package app.core.base.family;

import android.text.TextUtils;

import app.prefs.PreferenceHelper;

import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

/**
 * The app's house state: the current house and the stores that keep it between starts.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    /** HOME_CONFIG: CURRENT_HOUSE_ID, CURRENT_IS_MASTER and the per-house UI state. */
    public PreferenceHelper homeConfig;

    /** SP_NAME_REMOTE_CONTROL_DATA: the remote-control data of the houses. */
    public PreferenceHelper remoteControlData;

    public ArgHouseInfo currentHouse;

    /** The signed-in user and the current house's rooms; logout clears both. */
    public ArgUser currentUser;

    public List<ArgRoomInfo> roomList;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** The current house's id, or null before a house is known. */
    public String getCurrentHouseId() {
        if (currentHouse == null || TextUtils.isEmpty(currentHouse.getHouseId())) {
            return null;
        }
        return currentHouse.getHouseId();
    }
}

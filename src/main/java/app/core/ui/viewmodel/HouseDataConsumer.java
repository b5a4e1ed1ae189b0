/*
 * When a house is emitted, loads that house's control counters and ids for the current user from
 * preferences into the UserSession singleton. The house id comes from the constructor; the
 * ArgHouseInfo passed in is not read. Each key joins the house id and the user id, so each user
 * keeps separate values per house.
 */
package app.core.ui.viewmodel;

import android.text.TextUtils;

import app.util.UserSession;

import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

import io.reactivex.functions.Consumer;

/**
 * Moves the control session to another house: its house id, and that house's sequence number
 * and pids for this user, as the start loads them.
 */
public class HouseDataConsumer implements Consumer<ArgHouseInfo> {

    public final String houseId;

    public HouseDataConsumer(String houseId) {
        this.houseId = houseId;
    }

    @Override
    public void accept(ArgHouseInfo house) {
        UserSession session = UserSession.getInstance();
        session.houseId = houseId;
        // Example key for house "h1" and user 7: KEY_REMOTE_CONTROL_SEQ_h1_7. The stored value is
        // raised to at least 256, so a stored 100 gives 256 and a stored 300 stays 300. shortSeq
        // has no such floor.
        session.remoteSeq = Math.max(session.preferences.getInt(
                String.format("KEY_REMOTE_CONTROL_SEQ_%s_%d", houseId, session.userId)), 256);
        session.shortSeq = session.preferences.getInt(
                String.format("KEY_CONTROL_SHORT_SEQ_%s_%d", houseId, session.userId));
        session.remotePid = session.preferences.getString(
                String.format("KEY_REMOTE_CONTROL_PID_%s_%d", houseId, session.userId));
        // The pid is read as hex, so "1A" gives 26. An empty or null string gives 0. Text that is
        // not hex makes parseInt throw NumberFormatException.
        session.remotePidValue = TextUtils.isEmpty(session.remotePid) ? 0 : Integer.parseInt(session.remotePid, 16);
        session.shortPid = session.preferences.getString(
                String.format("KEY_CONTROL_SHORT_PID_%s_%d", houseId, session.userId));
        session.shortPidValue = TextUtils.isEmpty(session.shortPid) ? 0 : Integer.parseInt(session.shortPid, 16);
    }
}

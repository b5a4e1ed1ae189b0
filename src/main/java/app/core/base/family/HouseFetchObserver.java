/*
 * Handles the lookup of this phone's remote control in the current house. On success it stores the
 * returned MAC in the user session, then posts a FamilyFetchEvent with the current house id and
 * that MAC. On failure it only logs the cloud's message.
 */
package app.core.base.family;

import ai.solvovex.remotecontrol.event.FamilyFetchEvent;

import app.util.UserSession;

import com.blankj.utilcode.util.LogUtils;
import com.dorrovo.argracesdk.family.entity.ArgRemoteControlInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the fetched remote control's address as the session's mac and announces the current house
 * and that mac (FamilyFetchEvent).
 */
public class HouseFetchObserver extends BaseObserver3<ArgRemoteControlInfo> {

    public final AppState appState;

    public HouseFetchObserver(AppState appState) {
        this.appState = appState;
    }

    @Override
    public void onSuccess(ArgRemoteControlInfo info) {
        // The mac is stored before the event is posted, so subscribers that read UserSession see
        // the new value.
        UserSession.getInstance().mac = info.getMac();
        EventBus.getDefault().post(new FamilyFetchEvent(appState.getCurrentHouseId(), info.getMac()));
    }

    @Override
    public void onFailure(ArgHTTPError error) {
        // A failure posts no event, so listeners keep the house and mac they already had.
        LogUtils.e("house fetch failed: " + error.getErrorMsg());
    }
}

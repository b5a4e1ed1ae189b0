package app.ui.shared.house;

import ai.solvovex.remotecontrol.MainApplication;

import android.text.TextUtils;

import app.core.base.family.AppState;
import app.util.UserSession;

import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fetches a house's rooms (for the remote control this phone has there) into AppState.roomList and
 * emits them.
 */
public class RoomListOnSubscribe implements ObservableOnSubscribe<List<ArgRoomInfo>> {

    public final AppState state;
    public final String houseId;

    public RoomListOnSubscribe(AppState state, String houseId) {
        this.state = state;
        this.houseId = houseId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ArgRoomInfo>> emitter) {
        // Room names come in Chinese for zh-CN only, as the room manager asks for them.
        Locale locale = MainApplication.instance.getResources().getConfiguration().locale;
        boolean isZhCn = TextUtils.equals(locale.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage())
                && TextUtils.equals(locale.getCountry(), Locale.SIMPLIFIED_CHINESE.getCountry());
        // Before the remote control of the house is known (the first load after a start), the
        // rooms are asked for without its address.
        String mac = UserSession.getInstance().mac;
        ArgRoomManager.initialize().fetchHouseRoomList(houseId, mac == null ? "" : mac, isZhCn ? "ZH" : "US",
                new ArgHttpCallback<List<ArgRoomInfo>>() {
                    @Override
                    public void argHttpSuccessCallback(List<ArgRoomInfo> data) {
                        state.roomList = data == null ? new ArrayList<>() : data;
                        state.dataStore.restore(houseId, UserSession.getInstance().userId, state.roomList);
                        emitter.onNext(state.roomList);
                        emitter.onComplete();
                    }

                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError error) {
                        emitter.tryOnError(error);
                    }
                });
    }
}

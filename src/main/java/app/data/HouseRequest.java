/*
 * Wraps one callback-based room-list request in an Observable. On success it emits a single list
 * and completes; on failure it ends with the SDK's error. Each subscription sends a new request.
 */
package app.data;

import ai.solvovex.remotecontrol.MainApplication;

import android.text.TextUtils;

import app.core.base.family.HouseRepository;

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
 * Asks for a house's rooms as one of its remote controls (mac) has them, and emits them.
 */
public class HouseRequest implements ObservableOnSubscribe<List<ArgRoomInfo>> {

    public final HouseRepository repository;

    public final String houseId;

    public final String mac;

    public HouseRequest(HouseRepository repository, String houseId, String mac) {
        this.repository = repository;
        this.houseId = houseId;
        this.mac = mac;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ArgRoomInfo>> emitter) {
        // Room names come in Chinese for zh-CN only, as the room manager asks for them.
        Locale locale = MainApplication.instance.getResources().getConfiguration().locale;
        // Both the language and the country must match simplified Chinese. zh-CN therefore sends
        // "ZH", while zh-TW or en-US sends "US".
        boolean isZhCn = TextUtils.equals(locale.getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage())
                && TextUtils.equals(locale.getCountry(), Locale.SIMPLIFIED_CHINESE.getCountry());
        ArgRoomManager.initialize().fetchHouseRoomList(houseId, mac, isZhCn ? "ZH" : "US", new ArgHttpCallback<List<ArgRoomInfo>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgRoomInfo> data) {
                // A null list becomes an empty one, because RxJava 2 does not allow null items.
                // Subscribers therefore always receive a list.
                emitter.onNext(data == null ? new ArrayList<>() : data);
                emitter.onComplete();
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                // tryOnError, unlike onError, does not pass the error to the global handler when
                // the subscriber has already disposed.
                emitter.tryOnError(error);
            }
        });
    }
}

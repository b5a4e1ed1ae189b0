package app.core.base.family;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Hands a fetched room list to the stream that asked for it; a failure ends the stream with it.
 */
public class RoomListFetcher implements ResultCallback<List<ArgRoomInfo>> {

    public final HouseRepository repository;
    public final ObservableEmitter<List<ArgRoomInfo>> emitter;

    public RoomListFetcher(HouseRepository repository, ObservableEmitter<List<ArgRoomInfo>> emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<ArgRoomInfo> rooms) {
        if (rooms != null) {
            emitter.onNext(rooms);
        }
        emitter.onComplete();
    }

    @Override
    public void onFailure(int code, String msg) {
        emitter.tryOnError(new ArgHTTPError(code, msg));
    }
}

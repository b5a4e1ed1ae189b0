/*
 * Sits between callers and Akeeta_AccountDataSource and turns each raw ArgUser stream into a
 * stream of ResponseModel. On success it records the user's id in the "LOGIN_USER_CONFIG"
 * preferences and in UserSession, then wraps the user as a success. Errors are converted into
 * failure or error models instead of being propagated. Subscribers therefore get one ResponseModel
 * from each call whatever the outcome, unless the mapping step itself throws.
 */
package ai.solvovex.remotecontrol.user.data;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.core.base.repository.BaseRepository;
import app.util.UserSession;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.network.ArgHTTPError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * <p>
 * Respository for user Info
 */
public class Akeeta_AccountRepository extends BaseRepository {

    private static Akeeta_AccountRepository sInstance;

    private Akeeta_AccountDataSource mDataSource;

    private Akeeta_AccountRepository(Akeeta_AccountDataSource dataSource) {
        mDataSource = dataSource;
    }

    /**
     * Lazily creates the single repository, with its own data source, on the first call and
     * returns that same instance afterwards.
     */
    public static Akeeta_AccountRepository getInstance() {
        if (sInstance == null) {
            sInstance = new Akeeta_AccountRepository(new Akeeta_AccountDataSource());
        }
        return sInstance;
    }

    public String getAppCurVersion(Context context) {
        return mDataSource.getAppCurVersion(context);
    }

    public Observable<ResponseModel<ArgUser>> getUserInfo() {
        // map runs before onErrorReturn, so an exception thrown while saving the user id is also
        // converted into an error model.
        return mDataSource.getUserInfo().map(argUserMapping()).onErrorReturn(compareArgUserErrorReturn());
    }

    public Observable<ResponseModel<ArgUser>> modifyAvatar(String avatarPath) {
        return mDataSource.modifyAvatar(avatarPath).map(argUserMapping()).onErrorReturn(compareArgUserErrorReturn());
    }

    public Observable<ResponseModel<ArgUser>> modifyNick(String nick) {
        return mDataSource.modifyNick(nick).map(argUserMapping()).onErrorReturn(compareArgUserErrorReturn());
    }

    /**
     * Runs once for each successful emission of getUserInfo, modifyAvatar and modifyNick, so every
     * one of them refreshes the stored login id.
     */
    private Function<ArgUser, ResponseModel<ArgUser>> argUserMapping() {
        return new Function<ArgUser, ResponseModel<ArgUser>>() {
            @Override
            public ResponseModel<ArgUser> apply(ArgUser data) throws Exception {

                Gson gson = new Gson();
                String json = gson.toJson(data);
                Log.d("getUserInfo\u00a0success===:", json);
                SharedPreferences.Editor editor = MainApplication.instance.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit();
                editor.apply();
                // apply writes the id to disk asynchronously. The in-memory preference value is
                // visible to readers at once.
                editor.putLong("LOGIN_USER_ID", data.getId()).apply();
                // Keeps the in-memory session id in step with the persisted one.
                UserSession.getInstance().userId = data.getId();
                return ResponseModel.ofSuccess(data);
            }
        };
    }

    /**
     * Used with onErrorReturn, so the error becomes a final ResponseModel item and the stream then
     * completes normally.
     */
    private Function<Throwable, ResponseModel<ArgUser>> compareArgUserErrorReturn() {
        return new Function<Throwable, ResponseModel<ArgUser>>() {
            @Override
            public ResponseModel<ArgUser> apply(Throwable throwable) throws Exception {
                ResponseModel<ArgUser> result;
                // Only errors passed on as ArgHTTPError, as modifyAvatar and modifyNick do, carry
                // a code and message into ofFailure. The wrapped Throwable from getUserInfo falls
                // through to ofError.
                if (throwable instanceof ArgHTTPError) {
                    ArgHTTPError httpError = (ArgHTTPError) throwable;
                    result = ResponseModel.ofFailure(httpError.getErrorCode(), httpError.getErrorMsg());
                } else {
                    result = ResponseModel.ofError(throwable);
                }
                return result;
            }
        };
    }
}

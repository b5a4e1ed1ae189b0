/*
 * Wraps the SDK's callback-based account calls (fetch profile, update avatar, update nickname) in
 * RxJava Observables, and also reads the app's version name. Each Observable starts its request
 * when subscribed. A successful SDK callback emits the returned ArgUser once and then completes. A
 * failure callback ends the stream with an error. The repository layer maps these streams into
 * ResponseModel results. All three requests go through one shared auth provider instance.
 */
package ai.solvovex.remotecontrol.user.data;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.login.ArgBaseAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * <p>
 * DataSource for  User Info
 */
public class Akeeta_AccountDataSource extends BaseDataSource {

    /**
     * One provider instance is created per data source and reused by every request this class
     * issues.
     */
    public ArgBaseAuthProvider mArgBaseAuthProvider = new ArgBaseAuthProvider();

    /**
     * Builds "V" plus the package's versionName, so versionName "1.2.0" gives "V1.2.0". A null
     * versionName yields "Vnull", because StringBuilder appends null as text.
     */
    public String getAppCurVersion(Context context) {
        StringBuilder appCurVersion = new StringBuilder();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appCurVersion.append("V").append(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and the builder is returned with
            // nothing appended.
            e.printStackTrace();
        }

        return appCurVersion.toString();
    }

    /**
     * Fetches the current user's profile. The request is sent only when something subscribes, and
     * a second subscription sends a second request.
     */
    public Observable<ArgUser> getUserInfo() {
        ObservableOnSubscribe<ArgUser> observableOnSubscribe = new ObservableOnSubscribe<ArgUser>() {
            @Override
            public void subscribe(ObservableEmitter<ArgUser> observableEmitter) throws Exception {
                mArgBaseAuthProvider.fetchUserProfile(new AuthProviderListener<ArgUser>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError error) {
                        // The SDK error is wrapped in a plain Throwable that keeps only its
                        // message. The repository's instanceof ArgHTTPError check therefore treats
                        // this failure as a generic error, not as a coded HTTP failure.
                        observableEmitter.onError(new Throwable(error.getMessage()));
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgUser data) {
                        // Exactly one item is emitted, then the stream completes, so downstream
                        // operators see a single-value stream.
                        observableEmitter.onNext(data);
                        observableEmitter.onComplete();
                    }
                });
            }
        };
        // Equivalent to Observable.create: the assembly hook is applied to a stream backed by the
        // subscribe callback above.
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(observableOnSubscribe));
    }

    /**
     * Uploads or sets the avatar from the given path and emits the updated user returned by the
     * SDK.
     */
    public Observable<ArgUser> modifyAvatar(String avatarPath) {

        ObservableOnSubscribe<ArgUser> observableOnSubscribe = new ObservableOnSubscribe<ArgUser>() {
            @Override
            public void subscribe(ObservableEmitter<ArgUser> observableEmitter) throws Exception {

                mArgBaseAuthProvider.updateUserAvatar(avatarPath, new AuthProviderListener<ArgUser>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError error) {
                        Log.d("modifyAvatar", error.getMessage());
                        // Unlike getUserInfo, the original ArgHTTPError is passed on, so the
                        // repository can read its error code and message.
                        observableEmitter.onError(error);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgUser data) {
                        // The returned user is serialized to JSON only for the debug log; the
                        // emitted object is the SDK's own instance.
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        Log.d("modifyAvatar", json);
                        observableEmitter.onNext(data);
                        observableEmitter.onComplete();
                    }
                });
            }
        };
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(observableOnSubscribe));
    }

    /**
     * Changes the nickname and follows the same success and failure handling as modifyAvatar,
     * including the same log tag.
     */
    public Observable<ArgUser> modifyNick(String nick) {

        ObservableOnSubscribe<ArgUser> observableOnSubscribe = new ObservableOnSubscribe<ArgUser>() {
            @Override
            public void subscribe(ObservableEmitter<ArgUser> observableEmitter) throws Exception {
                mArgBaseAuthProvider.updateUserNickName(nick, new AuthProviderListener<ArgUser>() {
                    @Override
                    public void argHttpFailureCallbak(ArgHTTPError error) {
                        Log.d("modifyAvatar", error.getMessage());
                        observableEmitter.onError(error);
                    }

                    @Override
                    public void argHttpSuccessCallback(ArgUser data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        Log.d("modifyAvatar", json);
                        observableEmitter.onNext(data);
                        observableEmitter.onComplete();
                    }
                });
            }
        };
        return RxJavaPlugins.onAssembly(new ObservableCreate<>(observableOnSubscribe));
    }
}

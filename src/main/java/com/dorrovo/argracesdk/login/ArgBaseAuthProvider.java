package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import com.dorrovo.argracesdk.network.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * A way of signing in (phone, e-mail, a stored session) and the account calls of the signed-in
 * user. Subclasses send their credentials in authenticate.
 */
public class ArgBaseAuthProvider {

    /** The base provider holds no credentials: its subclasses sign in. */
    public void authenticate(ArgLoginManager loginManager, AuthProviderListener<ArgAuthorization> authProviderListener) {
    }

    /** Sends a sign-in request; its authorization becomes the session before the listener hears of it. */
    protected void signIn(Observable<BaseResponse<ArgAuthorization>> request, final ArgLoginManager loginManager,
                          final AuthProviderListener<ArgAuthorization> authProviderListener) {
        request.subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgAuthorization>() {
                    @Override
                    public void onSuccess(ArgAuthorization authorization) {
                        loginManager.sessionManager.configAuthorization(authorization);
                        authProviderListener.argHttpSuccessCallback(authorization);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        authProviderListener.argHttpFailureCallbak(e);
                    }
                });
    }

    /** Deletes the signed-in user's account in the cloud. */
    public void deleteAccount(final ArgHttpCallback<Object> httpCallback) {
        ArgHTTPClient.userServiceClient().sServerInstance.userUnRegister(ServerUrl.USER_UNREGISTER, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        httpCallback.argHttpSuccessCallback(result);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        httpCallback.argHttpFailureCallbak(e);
                    }
                });
    }

    /** Ends the session on this device; the cloud has no sign-out call. */
    public void signOut(ArgHttpCallback<Object> httpCallback) {
        ArgSessionManager.sharedInstance().configAuthorization(null);
        httpCallback.argHttpSuccessCallback(null);
    }
}

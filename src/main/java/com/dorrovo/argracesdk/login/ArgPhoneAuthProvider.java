/*
 * Logs a user in by phone number with either a password or a one-time code. The constructor puts
 * one credential into the request map. authenticate runs the base-class step, posts the map to the
 * login endpoint on an IO thread and, on success, stores the authorization in the session before
 * telling the listener. Account deletion and sign-out go straight to the base class.
 */
package com.dorrovo.argracesdk.login;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ArgPhoneAuthProvider extends ArgBaseAuthProvider {

    /**
     * Public and mutable, and authenticate sends whatever the map holds at call time.
     */
    public Map<String , String> params = new HashMap<>();

    public ArgPhoneAuthProvider(String phone, String password, String authcode) {
        params.put("mobile" , phone);

        // TextUtils.isEmpty treats null and "" alike, so password "" yields {mobile, authCode},
        // and authCode is added even when it is empty too.
        if (!TextUtils.isEmpty(password)){
            params.put("password" , password);
        } else {
            params.put("authCode", authcode);
        }
    }

    @Override
    public void authenticate(final ArgLoginManager loginManager, final AuthProviderListener<ArgAuthorization> authProviderListener) {
        super.authenticate(loginManager, authProviderListener);

        ArgHTTPClient.userServiceClient().sServerInstance.login("/api/oem_app/user/login", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgAuthorization>() {
                    @Override
                    public void onSuccess(ArgAuthorization authorization) {
                        // Storing first means code in the success callback already sees the new
                        // session.
                        loginManager.sessionManager.configAuthorization(authorization);

                        authProviderListener.argHttpSuccessCallback(authorization);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        authProviderListener.argHttpFailureCallbak(e);
                    }
                });
    }

    @Override
    public void deleteAccount(ArgHttpCallback<Object> httpCallback) {
        super.deleteAccount(httpCallback);
    }

    @Override
    public void signOut(ArgHttpCallback<Object> httpCallback) {
        super.signOut(httpCallback);
    }
}

/*
 * Email registration: one call asks the user service to send an auth code to an address, and a
 * second submits that code with the account details to create the account. Each builds a string
 * map of form parameters, sends it through the shared user-service client and relays the
 * observer's success or error to the caller's callback.
 */
package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseResponseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ArgEmailRegisterProvider extends ArgBaseRegisterProvider {

    @Override
    public void fetchEmailRegisterAuthCode(String email, final ArgHttpCallback<Object> argHttpCallback) {
        // The base implementation is empty, so this call has no effect.
        super.fetchEmailRegisterAuthCode(email, argHttpCallback);
        // With no callback the method returns before building the request, so no code is requested
        // at all.
        if (argHttpCallback == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // Only subscribeOn is applied, so the call runs on an io thread and nothing in this chain
        // moves the callbacks to another thread.
        ArgHTTPClient.userServiceClient().sServerInstance
                .fetchEmailAuthCode("/api/oem_app/user/email/get_registe_auth_code", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseResponseObserver<Boolean>() {
                    @Override
                    public void onFailure(ArgHTTPError ArgHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(ArgHTTPError);
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        argHttpCallback.argHttpSuccessCallback(data);

                    }
                });
    }

    @Override
    public void confirmAccount(String account, String userName, String password, String authCode, final ArgHttpCallback<Object> argHttpCallback) {
        super.confirmAccount(account, userName, password, authCode, argHttpCallback);
        // Unlike the auth-code request, a null callback does not stop this one; it is still sent
        // and its result is dropped by the checks in the observer.
        Map<String, String> params = new HashMap<>();
        // The account argument goes under the key email and the auth code under code.
        params.put("email", account);
        params.put("userName", userName);
        params.put("password", password);
        params.put("code", authCode);
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .userEmailRegister("/api/oem_app/user/register_email", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (argHttpCallback != null) argHttpCallback.argHttpSuccessCallback(s);
                    }

                    @Override
                    public void onFailure(ArgHTTPError ArgHTTPError) {
                        if (argHttpCallback != null) argHttpCallback.argHttpFailureCallbak(ArgHTTPError);
                    }
                });

    }
}

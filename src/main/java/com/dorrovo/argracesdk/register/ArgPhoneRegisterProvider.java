/*
 * Phone-number registration: fetchRegisterCode asks the user service to send an auth code to a
 * mobile number, and registerNewer submits that code with the number and password to create the
 * account. Each builds a string map of form parameters, subscribes on the RxJava io scheduler and
 * passes the observer's result or error straight to the callback.
 */
package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseResponseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ArgPhoneRegisterProvider extends ArgBaseRegisterProvider {


    @Override
    public void fetchRegisterCode(String accountNumber, final ArgHttpCallback<Object> argHttpCallback) {
        // A null callback ends the call before any request is made; the base class is not called
        // here.
        if (argHttpCallback == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", accountNumber);
        // The code request uses the v1 auth path, while registration uses the oem_app path.
        ArgHTTPClient.userServiceClient().sServerInstance
                .registerAuthCode("/api/v1/auth/user/get_registe_auth_code", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }

                    @Override
                    public void onFailure(ArgHTTPError ArgHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(ArgHTTPError);
                    }
                });
    }

    @Override
    public void registerNewer(String authCode, String accountNumber, String password,  final ArgHttpCallback<Object> argHttpCallback) {
        if (argHttpCallback == null) return;
        // Mind the argument order: authCode comes first, yet the number is sent under mobile, the
        // code under authCode and the password under password.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", accountNumber);
        params.put("authCode", authCode);
        params.put("password", password);
        ArgHTTPClient.userServiceClient().sServerInstance
                .userRegister("/api/oem_app/user/register", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        argHttpCallback.argHttpSuccessCallback(s);
                    }

                    @Override
                    public void onFailure(ArgHTTPError ArgHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(ArgHTTPError);
                    }
                });
    }
}

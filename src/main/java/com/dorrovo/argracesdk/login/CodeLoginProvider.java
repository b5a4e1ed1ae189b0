/*
 * Requests auth codes for a phone number, for login or registration, and checks a code the user
 * entered. Each method builds a small map and sends it on an IO thread through the user service's
 * registerAuthCode call, using a different path each time. It then forwards the Boolean result or
 * the error to the given callback. The methods share no state, so they can be called in any order.
 */
package com.dorrovo.argracesdk.login;

import android.text.TextUtils;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseResponseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CodeLoginProvider {
    public void getLoginCode(String phone, final ArgHttpCallback<Object> argHttpCallback){
        HashMap<String , String > param = new HashMap<>();
        param.put("mobile" , phone);
        // Success yields a Boolean, passed on unchanged even though the callback is typed Object.
        ArgHTTPClient.userServiceClient().sServerInstance.registerAuthCode("/api/v1/auth/user/get_login_auth_code" , param)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        argHttpCallback.argHttpFailureCallbak(e);
                    }
                });
    }

    /**
     * Same as getLoginCode apart from the path, which asks for a registration code instead of a
     * login code.
     */
    public void getRegisterCode(String phone, final ArgHttpCallback<Object> argHttpCallback){
        HashMap<String , String > param = new HashMap<>();
        param.put("mobile" , phone);
        ArgHTTPClient.userServiceClient().sServerInstance.registerAuthCode("/api/v1/auth/user/get_registe_auth_code" , param)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        argHttpCallback.argHttpFailureCallbak(e);
                    }
                });
    }

    public void checkAuthCode(String phone, String authCode, String email, final ArgHttpCallback<Object> argHttpCallback){
        HashMap<String , String > param = new HashMap<>();
        // Exactly one identifier is sent: a null or empty phone switches to email, so ("", "1234",
        // "a@b") sends {email=a@b, authCode=1234}, while a non-empty phone wins even when an email
        // is also given.
        if (TextUtils.isEmpty(phone)) {
            param.put("email", email);
        } else {
            param.put("mobile", phone);
        }
        param.put("authCode" , authCode);
        ArgHTTPClient.userServiceClient().sServerInstance.registerAuthCode("/api/oem_app/user/check_auth_code" , param)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        argHttpCallback.argHttpSuccessCallback(response);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        argHttpCallback.argHttpFailureCallbak(e);
                    }
                });
    }
}

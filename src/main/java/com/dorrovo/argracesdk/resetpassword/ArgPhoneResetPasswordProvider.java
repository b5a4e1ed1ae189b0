/*
 * Phone password reset: fetchResetCode requests a code for a mobile number, and the four-argument
 * passwordReset sends the number, code and new password to change it. Both build a string form
 * map, subscribe on the RxJava io scheduler and pass the observer's result or error to the
 * callback. The three-argument overload adds no request of its own.
 */
package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseResponseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ArgPhoneResetPasswordProvider extends ArgBaseResetPasswordProvider {

    @Override
    public void fetchResetCode(String account, final ArgHttpCallback<Boolean> argHttpCallback) {
        // Both request methods return at once on a null callback, so nothing is sent without a
        // receiver.
        if (argHttpCallback == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", account);
        ArgHTTPClient.userServiceClient().sServerInstance
                .resetPwdCode("/api/v1/auth/user/get_modify_user_code", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean s) {
                        argHttpCallback.argHttpSuccessCallback(s);
                    }

                    @Override
                    public void onFailure(ArgHTTPError ArgHTTPError) {
                        argHttpCallback.argHttpFailureCallbak(ArgHTTPError);
                    }
                });
    }

    @Override
    public void passwordReset(String account, final String password, String authCode, final  ArgHttpCallback<String> argHttpCallback) {
        if (argHttpCallback == null) return;
        Map<String, String> params = new HashMap<>();
        // Keys here are mobile, authCode and password, unlike the email flow's email, newPassword
        // and code.
        params.put("mobile", account);
        params.put("authCode", authCode);
        params.put("password", password);
        ArgHTTPClient.userServiceClient().sServerInstance
                .resetPwd("/api/v1/auth/user/modify_user_info", params)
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

    /**
     * Only delegates to the base class; this overload builds no request and takes no auth code.
     */
    @Override
    public void passwordReset(String account, String password, ArgHttpCallback<Object> argHttpCallback) {
        super.passwordReset(account, password, argHttpCallback);
    }
}

/*
 * Email password reset in two requests: fetchEmailAuthCode asks the user service to send a code to
 * the address, then emailPasswordReset sends the address, new password and code to change the
 * password. Each request is built as a string map, subscribed on the RxJava io scheduler, and its
 * result or error is forwarded to the caller's callback.
 */
package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.BaseResponseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ArgEmailResetPasswordProvider extends ArgBaseResetPasswordProvider {

    @Override
    public void fetchEmailAuthCode(String account, final ArgHttpCallback<Boolean> argHttpCallback) {
        // The base-class method runs first, before the request is built.
        super.fetchEmailAuthCode(account, argHttpCallback);
        // The callback is called directly from the observer with no null check, so callers must
        // always pass one.
        Map<String, String> params = new HashMap<>();
        params.put("email", account);
        ArgHTTPClient.userServiceClient().sServerInstance
                .fetchEmailAuthCode("/api/user/modify-password/auth-code", params)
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
    public void emailPasswordReset(String account, String password, String authCode, final ArgHttpCallback<String> argHttpCallback) {
        super.emailPasswordReset(account, password, authCode, argHttpCallback);
        Map<String, String> params = new HashMap<>();
        // The new password goes under newPassword and the code under code, unlike the phone flow,
        // which uses password and authCode.
        params.put("email", account);
        params.put("newPassword", password);
        params.put("code", authCode);
        ArgHTTPClient.userServiceClient()
                .sServerInstance
                .emailPasswordReset("/api/oem_app/user/email/change_password", params)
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

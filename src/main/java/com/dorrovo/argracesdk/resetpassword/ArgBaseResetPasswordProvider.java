package com.dorrovo.argracesdk.resetpassword;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

/**
 * The steps of resetting a password, by phone or by e-mail; a subclass sends the ones of its
 * flow, and a step it leaves as is does nothing.
 */
public class ArgBaseResetPasswordProvider {

    public void fetchResetCode(String account, ArgHttpCallback<Boolean> argHttpCallback) {
    }

    public void passwordReset(String account, String password, String authCode, ArgHttpCallback<String> argHttpCallback) {
    }

    public void passwordReset(String account, String password, ArgHttpCallback<Object> argHttpCallback) {
    }

    public void fetchEmailAuthCode(String account, ArgHttpCallback<Boolean> argHttpCallback) {
    }

    public void emailPasswordReset(String account, String password, String authCode, ArgHttpCallback<String> argHttpCallback) {
    }
}

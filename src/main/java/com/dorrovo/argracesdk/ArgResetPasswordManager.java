/*
 * Forwards each reset step to the provider it is given and passes the callback along unchanged.
 * Phone and e-mail each have their own pair of calls: one to fetch a code, one to reset the
 * password.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.resetpassword.ArgEmailResetPasswordProvider;
import com.dorrovo.argracesdk.resetpassword.ArgPhoneResetPasswordProvider;

/**
 * Password reset through a phone or e-mail provider. The manager takes (code, password), the
 * providers (password, code).
 */
public class ArgResetPasswordManager {

    /**
     * Asks the provider to send a code to the account. The provider decides what the Boolean
     * passed to the callback means.
     */
    public void fetchResetCode(String account, ArgPhoneResetPasswordProvider provider, ArgHttpCallback<Boolean> callback) {
        provider.fetchResetCode(account, callback);
    }

    public void fetchEmailCode(String account, ArgEmailResetPasswordProvider provider, ArgHttpCallback<Boolean> callback) {
        provider.fetchEmailAuthCode(account, callback);
    }

    public void passwordReset(String account, String authCode, String password, ArgPhoneResetPasswordProvider provider, ArgHttpCallback<String> callback) {
        // The argument order differs from this method's own on purpose. Swapping authCode and
        // password here would send the code as the new password.
        provider.passwordReset(account, password, authCode, callback);
    }

    public void emailPasswordReset(String account, String authCode, String password, ArgEmailResetPasswordProvider provider, ArgHttpCallback<String> callback) {
        provider.emailPasswordReset(account, password, authCode, callback);
    }
}

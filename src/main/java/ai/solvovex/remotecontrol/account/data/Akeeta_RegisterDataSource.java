/*
 * Routes account registration, verification-code and password-reset requests to the SDK's email or
 * phone providers. Each public method uses RegexUtils.isEmail on the account to choose the
 * provider. It wraps the caller's ResultCallback in a SimpleArgHttpCallback, so the shared failure
 * handling in BaseDataSource applies to every request. No state is kept between calls.
 */
package ai.solvovex.remotecontrol.account.data;

import app.core.base.callback.ResultCallback;

import com.blankj.utilcode.util.RegexUtils;
import com.dorrovo.argracesdk.ArgResetPasswordManager;
import com.dorrovo.argracesdk.register.ArgEmailRegisterProvider;
import com.dorrovo.argracesdk.register.ArgPhoneRegisterProvider;
import com.dorrovo.argracesdk.resetpassword.ArgEmailResetPasswordProvider;
import com.dorrovo.argracesdk.resetpassword.ArgPhoneResetPasswordProvider;

public class Akeeta_RegisterDataSource extends BaseDataSource {

    public Akeeta_RegisterDataSource() {
    }

    /**
     * Each provider getter builds a new instance on every call, and this class caches none of
     * them.
     */
    private ArgEmailRegisterProvider getEmailRegisterProvider() {
        return new ArgEmailRegisterProvider();
    }

    private ArgPhoneRegisterProvider getPhoneRegisterProvider() {
        return new ArgPhoneRegisterProvider();
    }

    private ArgResetPasswordManager getResetPasswordManager() {
        return new ArgResetPasswordManager();
    }

    private ArgEmailResetPasswordProvider getResetPasswordEmailProvider() {
        return new ArgEmailResetPasswordProvider();
    }

    private ArgPhoneResetPasswordProvider getResetPasswordPhoneProvider() {
        return new ArgPhoneResetPasswordProvider();
    }

    public void registerNewAccount(String account, String password, String verificationCode, ResultCallback<Object> listener) {
        // Any account that does not match the email pattern goes to the phone branch, so a
        // malformed email is sent as a phone number.
        if (RegexUtils.isEmail(account)) {
            // The email provider takes the account twice, followed by password and code. The phone
            // provider below takes the code first. The argument order is set by each provider's
            // signature, so keep it when editing.
            getEmailRegisterProvider().confirmAccount(
                    account,
                    account,
                    password,
                    verificationCode,
                    new SimpleArgHttpCallback<>(listener)
            );
        } else {
            getPhoneRegisterProvider().registerNewer(
                    verificationCode,
                    account,
                    password,
                    new SimpleArgHttpCallback<>(listener)
            );
        }
    }

    /**
     * The SDK reports the outcome as a Boolean. The repository treats false as a handled result
     * rather than a failure.
     */
    public void requestVerificationOfForget(String account, ResultCallback<Boolean> listener) {
        ArgResetPasswordManager manager = getResetPasswordManager();
        if (RegexUtils.isEmail(account)) {
            manager.fetchEmailCode(account, getResetPasswordEmailProvider(), new SimpleArgHttpCallback<>(listener));
        } else {
            manager.fetchResetCode(account, getResetPasswordPhoneProvider(), new SimpleArgHttpCallback<>(listener));
        }
    }

    public void requestVerificationOfRegister(String account, ResultCallback<Object> listener) {
        if (RegexUtils.isEmail(account)) {
            // Passing false turns off the network-unavailable prompt for this request only. A
            // token-invalid error still triggers navigation, and the listener still receives
            // onFailure.
            getEmailRegisterProvider().fetchEmailRegisterAuthCode(account, new SimpleArgHttpCallback<>(false, listener));
        } else {
            getPhoneRegisterProvider().fetchRegisterCode(account, new SimpleArgHttpCallback<>(false, listener));
        }
    }

    public void resetPassword(String account, String password, String verificationCode, ResultCallback<String> listener) {
        ArgResetPasswordManager manager = getResetPasswordManager();
        if (RegexUtils.isEmail(account)) {
            // Both reset calls take the verification code before the password, which is the
            // reverse of this method's own parameter order.
            manager.emailPasswordReset(
                    account,
                    verificationCode,
                    password,
                    getResetPasswordEmailProvider(),
                    new SimpleArgHttpCallback<>(listener)
            );
        } else {
            manager.passwordReset(
                    account,
                    verificationCode,
                    password,
                    getResetPasswordPhoneProvider(),
                    new SimpleArgHttpCallback<>(listener)
            );
        }
    }

}

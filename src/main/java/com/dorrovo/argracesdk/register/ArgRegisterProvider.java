package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

/**
 * The steps of registering an account: a code to the phone or e-mail address, then the account.
 */
public interface ArgRegisterProvider {

    void fetchRegisterCode(String accountNumber, ArgHttpCallback<Object> argHttpCallback);

    void registerNewer(String authCode, String accountNumber, String password, ArgHttpCallback<Object> argHttpCallback);

    void fetchEmailRegisterAuthCode(String account, ArgHttpCallback<Object> argHttpCallback);

    void confirmAccount(String account, String userName, String password, String authCode, ArgHttpCallback<Object> argHttpCallback);
}

/*
 * Default register provider: all four operations are empty, sending no request and never invoking
 * the callback.
 */
package com.dorrovo.argracesdk.register;

import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

/**
 * Subclasses override only what they support; an operation left unoverridden returns silently, and
 * a caller waiting on its callback gets no reply.
 */
public class ArgBaseRegisterProvider implements ArgRegisterProvider {

    @Override
    public void fetchRegisterCode(String accountNumber, ArgHttpCallback<Object> argHttpCallback) {

    }

    @Override
    public void registerNewer(String authCode, String accountNumber, String password, ArgHttpCallback<Object> argHttpCallback) {

    }

    @Override
    public void fetchEmailRegisterAuthCode(String account, ArgHttpCallback<Object> argHttpCallback) {

    }

    @Override
    public void confirmAccount(String account, String userName, String password, String authCode, ArgHttpCallback<Object> argHttpCallback) {

    }
}

/*
 * Lets a provider reach the shared session. Login passes the manager itself to the provider, which
 * does the signing in and reports to the listener.
 */
package com.dorrovo.argracesdk;

import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgBaseAuthProvider;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

/**
 * Signs in through a provider; a successful provider puts its authorization into the session.
 */
public class ArgLoginManager {

    public final ArgSessionManager sessionManager;

    private ArgLoginManager(ArgSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public static ArgLoginManager initialize() {
        return new ArgLoginManager(ArgSessionManager.sharedInstance());
    }

    public void login(ArgBaseAuthProvider provider, AuthProviderListener<ArgAuthorization> listener) {
        // The provider gets this manager and uses its sessionManager field to reach the session.
        provider.authenticate(this, listener);
    }
}

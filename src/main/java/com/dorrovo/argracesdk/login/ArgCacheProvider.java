package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import java.util.HashMap;

/**
 * Restores a stored session: the stored authorization is the session at once, and the cloud
 * trades its access token for a fresh one (token refresh). A token the cloud no longer knows fails.
 */
public class ArgCacheProvider extends ArgBaseAuthProvider {

    public final ArgAuthorization authorization;

    public ArgCacheProvider(ArgAuthorization authorization) {
        this.authorization = authorization;
    }

    @Override
    public void authenticate(final ArgLoginManager loginManager, final AuthProviderListener<ArgAuthorization> authProviderListener) {
        super.authenticate(loginManager, authProviderListener);
        // the form is signed with this session's access token (SecureSignInterceptor)
        loginManager.sessionManager.configAuthorization(authorization);

        signIn(ArgHTTPClient.userServiceClient().sServerInstance.refreshToken(ServerUrl.USER_TOKEN_REFRESH, new HashMap<>()),
                loginManager, authProviderListener);
    }
}

/*
 * Puts an e-mail address and password into a form at construction, and on authenticate sends that
 * form to the e-mail login call through the base class's signIn.
 */
package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * E-mail login provider: the e-mail address and password, sent by authenticate.
 */
public class ArgEmailAuthProvider extends ArgBaseAuthProvider {

    /**
     * The map is public and read only when authenticate runs, so a caller may add or change fields
     * after construction.
     */
    public Map<String, String> params = new HashMap<>();

    public ArgEmailAuthProvider(String email, String password) {
        params.put("email", email);
        params.put("password", password);
    }

    @Override
    public void authenticate(final ArgLoginManager loginManager, final AuthProviderListener<ArgAuthorization> authProviderListener) {
        super.authenticate(loginManager, authProviderListener);

        signIn(ArgHTTPClient.userServiceClient().sServerInstance.emailLogin(ServerUrl.LOGIN_EMAIL, params),
                loginManager, authProviderListener);
    }
}

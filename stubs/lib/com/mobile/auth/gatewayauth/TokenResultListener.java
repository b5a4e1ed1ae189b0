// Stand-in for the carrier number-auth SDK's listener (no registry serves that SDK): the JSON
// results of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}

// Stand-in for the carrier number-auth SDK (a sign-in service no registry serves): there is no
// carrier network here, so a token request fails with failureCode unless a token was handed in
// (carrierToken): then the authorization page opens (600001) and, confirmed, hands back that token
// as the carrier's token for this phone (600000).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    /** The code of a failed token request (600011: no token; 700000: the user left the page). */
    public static String failureCode = "600011";

    /** The carrier's token for this phone; null: the carrier can't be reached. */
    public static String carrierToken;

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    private final Reporter reporter = new Reporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int serviceType) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        if (carrierToken == null) {
            target.onTokenFailed("{\"code\":\"" + failureCode + "\"}");
        } else {
            target.onTokenSuccess("{\"code\":\"600001\"}");
            target.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + carrierToken + "\"}");
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /** The SDK's log switch. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}

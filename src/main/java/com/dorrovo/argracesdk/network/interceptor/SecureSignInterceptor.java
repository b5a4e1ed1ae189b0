/*
 * Rebuilds each form-encoded request with appKey, the signed-in user's accessToken when there is
 * one, and a sign over the fields and these credentials. Any other body passes through untouched.
 */
package com.dorrovo.argracesdk.network.interceptor;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the credentials to every form request: appKey, the signed-in user's accessToken and the
 * sign of all fields (CodeMachine). Other requests (the GETs) carry their own.
 */
public class SecureSignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null body or any non-form body is sent as is.
        if (!(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        FormBody body = (FormBody) request.body();
        Map<String, String> credentials = new LinkedHashMap<>();
        credentials.put("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);
        ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
        if (authorization != null) {
            // When signed out, no accessToken is added, so the sign covers appKey and the fields
            // only.
            credentials.put("accessToken", authorization.getAccessToken());
        }
        FormBody.Builder signed = new FormBody.Builder();
        for (int i = 0; i < body.size(); i++) {
            // The pairs are already encoded, so addEncoded copies them without encoding them
            // twice.
            signed.addEncoded(body.encodedName(i), body.encodedValue(i));
        }
        for (Map.Entry<String, String> entry : credentials.entrySet()) {
            signed.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The sign is computed from the original body plus the credentials map, not from the
        // rebuilt body, and it is appended last.
        signed.add("sign", CodeMachine.signByFormBody(body, credentials));
        return chain.proceed(request.newBuilder().method(request.method(), signed.build()).build());
    }
}

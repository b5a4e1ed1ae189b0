/*
 * Checks each answer after it returns. When a form request from a signed-in session gets
 * TOKEN_INVALID, this makes one refresh call. If the refresh works, the session takes the new
 * authorization and the form is re-signed and sent again. In every other case, including a failed
 * refresh, the first response goes back unchanged.
 */
package com.dorrovo.argracesdk.network.interceptor;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Refreshes an expired session (ArgSystemSettings.isAutoRefreshToken): when a signed form request
 * comes back with TOKEN_INVALID, it trades the old access token for a new one at
 * /api/v1/auth/token/refresh, keeps it in the session and sends the request once more with it.
 */
public class ArgCustomRespInterceptor implements Interceptor {

    private static final String REFRESH_PATH = "/api/v1/auth/token/refresh";

    private final Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ArgAuthorization authorization = ArgSessionManager.sharedInstance().getAuthorization();
        // peekBody reads up to 1 MiB (1 << 20 bytes) without using up the body, so a response
        // passed on can still be read by its caller. A request to REFRESH_PATH itself is never
        // refreshed.
        if (authorization == null || !(request.body() instanceof FormBody)
                || request.url().encodedPath().equals(REFRESH_PATH)
                || envelopeCode(response.peekBody(1 << 20).string()) != ArgHTTPError.ErrorType.TOKEN_INVALID.getErrorCode()) {
            return response;
        }
        // The refresh goes to the same host as the failed call, as an empty form signed with the
        // old access token.
        Response refreshed = chain.proceed(new Request.Builder().url(request.url().resolve(REFRESH_PATH))
                .post(signed(new FormBody.Builder().build(), authorization.getAccessToken())).build());
        BaseResponse<ArgAuthorization> result;
        try {
            result = gson.fromJson(refreshed.body().string(), new TypeToken<BaseResponse<ArgAuthorization>>() {
            }.getType());
        } catch (JsonParseException e) {
            result = null;
        }
        // An unreadable body, a code other than 200 or an empty object all count as a failed
        // refresh.
        if (result == null || result.getCode() != 200 || result.getObject() == null) {
            return response;
        }
        response.close();
        ArgSessionManager.sharedInstance().configAuthorization(result.getObject());
        // The retry's answer is returned whatever its code, so a request is resent at most once.
        return chain.proceed(request.newBuilder()
                .post(signed((FormBody) request.body(), result.getObject().getAccessToken())).build());
    }

    /**
     * 0 stands for "no code" and matches no error type.
     */
    private int envelopeCode(String text) {
        try {
            BaseResponse<?> envelope = gson.fromJson(text, BaseResponse.class);
            return envelope == null ? 0 : envelope.getCode();
        } catch (JsonParseException e) {
            return 0;
        }
    }

    /** The form's own fields with appKey, the given token and a new sign (see SecureSignInterceptor). */
    private FormBody signed(FormBody body, String accessToken) {
        FormBody.Builder fields = new FormBody.Builder();
        // For the form {name=a, accessToken=old, sign=x}, own becomes {name=a, appKey=k,
        // accessToken=new}. CodeMachine sorts the names, so sign is the MD5 of
        // "accessToken=new&appKey=k&name=a&" plus the app secret.
        Map<String, String> own = new LinkedHashMap<>();
        for (int i = 0; i < body.size(); i++) {
            if (!body.name(i).equals("accessToken") && !body.name(i).equals("sign")) {
                own.put(body.name(i), body.value(i));
            }
        }
        own.put("appKey", ArgSessionManager.sharedInstance().systemSettings.appKey);
        own.put("accessToken", accessToken);
        for (Map.Entry<String, String> entry : own.entrySet()) {
            fields.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        fields.add("sign", CodeMachine.signByFormBody(null, own));
        return fields.build();
    }
}

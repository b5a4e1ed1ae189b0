/*
 * Fetches current weather for a device and location from the cloud and returns it as an
 * ArgWeatherInfo. The caller's language setting, read from the session's system settings, picks
 * the weather language sent with the request. Missing arguments fail at once through the callback
 * without a network call.
 */
package com.dorrovo.argracesdk.device;

import android.text.TextUtils;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.common.entity.ArgWeatherInfo;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver3;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

public class ArgWeatherManager {

    public void requsetWeatherNow(String deviceId, String geo, final ArgHttpCallback<ArgWeatherInfo> callback) {
        // A null callback returns silently since there is nowhere to report.
        if (callback == null) {
            return;
        }
        // Both values are required; null or empty either one fails fast.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(geo)) {
            // The local error uses code -1, so callers can tell it from a server-side failure.
            callback.argHttpFailureCallbak(new ArgHTTPError(-1, "参数不全"));
            return;
        }

        // The language is read on each call, so a settings change applies to the next request.
        final ArgSystemSettings.ArgLanguageType type = ArgSessionManager.sharedInstance().getSystemSettings().languageType;

        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        // Runs on the io scheduler with no observeOn, and BaseObserver3 parses the response into
        // the success or failure callback.
        client.sServerInstance.getWeatherInfo(deviceId,
                type.getWeatherLang(), geo).subscribeOn(Schedulers.io()).subscribe(new BaseObserver3<ArgWeatherInfo>() {
            @Override
            public void onFailure(ArgHTTPError error) {
                callback.argHttpFailureCallbak(error);
            }

            @Override
            public void onSuccess(ArgWeatherInfo params) {
                callback.argHttpSuccessCallback(params);
            }
        });


    }

}

/*
 * Asks the user service for the app upgrade version and passes the resulting ArgUpdateModel, or an
 * ArgHTTPError, to the caller's callback; the request is subscribed on the RxJava io scheduler.
 */
package com.dorrovo.argracesdk.family;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ArgUpdateManager {

    /**
     * 检查App是否有新版本可以更新
     */
    public void fetchUpdateInfo(final ArgHttpCallback<ArgUpdateModel> updateModelArgHttpCallback) {
        // With a null callback nothing is sent, since no caller would receive the result.
        if (updateModelArgHttpCallback == null) {
            return;
        }
        ArgHTTPClient instance = ArgHTTPClient.userServiceClient();

        // The request map is sent empty, so this code passes the endpoint no parameters.
        HashMap<String, String> params = new HashMap<>();
        instance.sServerInstance.getUpdateInfo("/api/app/common/app_upgrade/get_version", params)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<ArgUpdateModel>() {
            @Override
            public void onSuccess(ArgUpdateModel data) {
                updateModelArgHttpCallback.argHttpSuccessCallback(data);
            }

            @Override
            public void onFailure(ArgHTTPError error) {
                updateModelArgHttpCallback.argHttpFailureCallbak(error);
            }
        });
    }
}

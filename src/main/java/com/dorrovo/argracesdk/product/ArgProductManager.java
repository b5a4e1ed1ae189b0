/*
 * Wraps three product requests to the user service: setup guides, the cloud product list and the
 * app UI package for a product. Each method returns at once when its callback is null, fills a
 * query map and subscribes on the RxJava io scheduler. No observeOn is set, so callbacks run on
 * the thread the observer is notified on. fetchProductList also keeps a static in-memory list and
 * a JSON copy in preferences under "product_list". It answers from one of them first and then
 * again when the network result arrives, so its callback can fire twice.
 */
package com.dorrovo.argracesdk.product;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.entity.BaseResponse;
import com.dorrovo.argracesdk.product.entity.ArgCoverProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;
import com.dorrovo.argracesdk.product.entity.ArgProductInfo;
import com.dorrovo.argracesdk.product.entity.ArgProductUIDownloadInfo;
import com.dorrovo.argracesdk.utils.PreferencesUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ArgProductManager {

    /**
     * Shared by all instances; set only by a successful fetchProductList response and read first
     * by the next fetchProductList call.
     */
    public static List<ArgProductInfo> argProductInfoList; // 产品列表

    /**
     * 获取产品指南
     *
     * @param templateId
     * @param productKey
     * @param argHttpCallback
     */
    public void fetchProductGuide(int templateId, String productKey, ArgHttpCallback<List<ArgProductGuide>> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> map = new HashMap<>();
        // A templateId of zero or below is left out of the query instead of being sent.
        if (templateId > 0) {
            map.put("templateId", String.valueOf(templateId));
        }
        if (productKey != null) {
            map.put("productKey", productKey);
        }
        // The language value is read from the session's system settings, so systemSettings and its
        // languageType must be set before this call.
        map.put("language", ArgSessionManager.sharedInstance().systemSettings.languageType.getValue());
        client.sServerInstance.fetchProductGuide("api/oem_app/product/template/network/list", map)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<ArgProductGuide>>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(List<ArgProductGuide> argProductGuideList) {
                        argHttpCallback.argHttpSuccessCallback(argProductGuideList);
                    }
                });
    }

    /**
     * 获取云产品列表
     *
     * @param context                应用上下文
     * @param isFirstUploadTimeStamp 是否是首次上传时间戳
     * @param timestamp              时间戳
     * @param argHttpCallback        回调方法
     */
    public void fetchProductList(final Context context, String isFirstUploadTimeStamp, String timestamp, final ArgHttpCallback<List<ArgProductInfo>> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // The static list is checked first, then the preferences JSON. Either way the request
        // below still runs, so a caller with a cache gets the cached list and later the fresh one.
        // An empty list or empty stored JSON gives no early callback.
        if (argProductInfoList != null && argProductInfoList.size() > 0) {
            argHttpCallback.argHttpSuccessCallback(argProductInfoList);
        } else if (!TextUtils.isEmpty(PreferencesUtils.getString(context, "product_list"))) {
            Gson gson = new Gson();

            // The TypeToken keeps the generic element type, so Gson builds ArgProductInfo objects
            // instead of plain maps.
            List<ArgProductInfo> list = gson.fromJson(PreferencesUtils.getString(context, "product_list"), new TypeToken<List<ArgProductInfo>>() {
            }.getType());

            if (list != null && list.size() > 0) {
                argHttpCallback.argHttpSuccessCallback(list);
            }
        }
        ArgHTTPClient client = ArgHTTPClient.userServiceClient();
        HashMap<String, String> map = new HashMap<>();
        // isFirstUploadTimeStamp is sent unchanged under the key "type".
        map.put("type", isFirstUploadTimeStamp);
        map.put("language", ArgSessionManager.sharedInstance().systemSettings.languageType.getValue());
        if (!TextUtils.isEmpty(timestamp)) {
            map.put("timestamp", timestamp);
        }
        client.sServerInstance.fetchProductList("api/oem_app/product/template/all/category/list/new", map)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgCoverProductInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgCoverProductInfo argCoverProductInfo) {
                        // A null response body fires neither callback. Otherwise the list replaces
                        // both caches before the caller is told, so a later call can answer from
                        // memory or from preferences.
                        if (argCoverProductInfo != null) {
                            argProductInfoList = argCoverProductInfo.getData();
                            PreferencesUtils.putString(context, "product_list", new Gson().toJson(argCoverProductInfo.getData()));
                            argHttpCallback.argHttpSuccessCallback(argCoverProductInfo.getData());
                        }
                    }
                });
    }

    /**
     * 获取产品对应的APP UI 版本
     *
     * @param productKey
     * @param os
     * @param argHttpCallback
     */
    public void fetchProductUIVersion(String productKey, String os, final ArgHttpCallback<ArgProductUIDownloadInfo> argHttpCallback) {
        if (argHttpCallback == null) {
            return;
        }
        // Both values are required. If either is null or empty, failure code -1 is reported and no
        // request is made.
        if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(os)) {
            argHttpCallback.argHttpFailureCallbak(new ArgHTTPError(-1, "参数为空"));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("productKey", productKey);
        map.put("os", os);
        ArgHTTPClient.userServiceClient().sServerInstance.fetchProductUIVersion("/api/oem_app/product/template/app_panel_ui", map)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgProductUIDownloadInfo>() {
                    @Override
                    public void onFailure(ArgHTTPError error) {
                        argHttpCallback.argHttpFailureCallbak(error);
                    }

                    @Override
                    public void onSuccess(ArgProductUIDownloadInfo data) {
                        argHttpCallback.argHttpSuccessCallback(data);
                    }
                });
    }

}

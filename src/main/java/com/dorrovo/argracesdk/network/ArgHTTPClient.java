/*
 * Builds and caches Retrofit-backed clients for the user service, each exposing a CommonService
 * proxy over a configured OkHttp stack. Two static slots hold clients with 30 s and 3 s timeouts.
 * Each accessor reuses its slot only while the stored base URL equals the one the current settings
 * give, and otherwise builds a replacement. Other settings are read only at build time, so
 * changing them affects nothing until a rebuild.
 */
package com.dorrovo.argracesdk.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.network.callback.NetworkReachabilityStatusCallback;
import com.dorrovo.argracesdk.network.interceptor.ArgCustomRespInterceptor;
import com.dorrovo.argracesdk.network.interceptor.SecureSignInterceptor;
import com.dorrovo.argracesdk.network.service.CommonService;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP请求 封装类
 */
public class ArgHTTPClient {

    //==============================================================================================================
    /**
     * 请求域名
     */
    public String baseUrl;

    /**
     * Retrofit2 创建的 请求接口服务
     */
    public CommonService sServerInstance;

    /**
     * 判断 网络可用性
     */
    private ArgNetConnectivity netconnectivity;
    /**
     * user类型 http请求封装类
     */
    public static ArgHTTPClient _argHTTPClient;

    /**
     * 律动HTTP请求封装类
     */
    public static ArgHTTPClient _argRhythmHTTPClient;

    private String TAG = this.getClass().getSimpleName() + "===";

    /**
     * Retrofit2 基础配置构造
     *
     * @param timeout 秒
     * @return 返回封装好的Retrofit2 实例
     */
    private static ArgHTTPClient buildArgHTTPClient(long timeout) {

        // 外部扫入的 参数设置
        ArgSystemSettings systemSettings = ArgSessionManager.sharedInstance().systemSettings;
        // The connectivity helper is bound to the settings context and is set only here; the
        // status methods below depend on it.
        ArgHTTPClient httpClient = new ArgHTTPClient();
        //进行初始化工作
        httpClient.netconnectivity = new ArgNetConnectivity(systemSettings.context);

        // 发起网络请求配置 OKhttp基础设置
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .dns(new ApiDns());
        // OkHttp runs application interceptors in the order they are added, so the signing
        // interceptor wraps the optional response interceptor: it sees the request first and the
        // response last.
        okHttpClientBuilder.addInterceptor(new SecureSignInterceptor());
        if (systemSettings.isAutoRefreshToken) {
            okHttpClientBuilder.addInterceptor(new ArgCustomRespInterceptor());
        }

        // The Field service type forces a direct connection and ignores any system proxy.
        if (systemSettings.serviceType.equals(ArgSystemSettings.ServiceType.Field)) {
            okHttpClientBuilder.proxy(Proxy.NO_PROXY);
        }


        // 证书锁定配置
        okHttpClientBuilder.certificatePinner(new CertificatePinner.Builder()
                .add("*.iot-platform.example", "sha256/ZAAPqGY53j05I0ysM99fz1EZ0vgdtIqED0KvObShTEI=")
                .build());
        // The built client enforces the pin set above. Connections to hosts matching the wildcard
        // pattern fail unless the certificate chain contains a key with the listed SHA-256 hash;
        // other hosts are not pinned.
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // 构建 Retrofit 实例并创建 CommonService 接口代理
        // This base URL comes from the current settings. The cached clients are rebuilt when it
        // changes. Retrofit rejects a null or unparsable one, and one whose path does not end in
        // "/". Relative paths like "api/v1/messagePush/list" resolve against it.
        String serviceBaseUrl = ArgSystemUtils.userServiceBaseUrl(systemSettings);
        // A default Gson maps JSON keys to field names, which is how entity classes such as
        // ArgPushMessage are filled.
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serviceBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Every CommonService call goes through Retrofit's dynamic proxy.
        httpClient.sServerInstance = retrofit.create(CommonService.class);
        // The stored value is Retrofit's parsed form of the URL. The accessors compare it with the
        // settings string to decide whether to rebuild.
        httpClient.baseUrl = retrofit.baseUrl().toString();
        return httpClient;
    }

    /**
     * 律动 Client
     *
     * @return 返回 封装好的 HTTP请求封装类
     */
    public static ArgHTTPClient userRhythmClient() {
        // Uses the same user-service base URL as the other client but with a 3 second timeout. A
        // change of URL replaces this cached client on the next call.
        ArgSystemSettings systemSettings = ArgSessionManager.sharedInstance().systemSettings;
        if (_argRhythmHTTPClient != null && TextUtils.equals(_argRhythmHTTPClient.baseUrl, ArgSystemUtils.userServiceBaseUrl(systemSettings))) {
            return _argRhythmHTTPClient;
        } else {
            _argRhythmHTTPClient = buildArgHTTPClient(3);
            return _argRhythmHTTPClient;
        }
    }


    /**
     * 用户 Client
     *
     * @return 返回 封装好的 HTTP请求封装类
     */
    public static ArgHTTPClient userServiceClient() {
        // Same reuse rule with a 30 second timeout; this is the client the message manager uses.
        ArgSystemSettings systemSettings = ArgSessionManager.sharedInstance().systemSettings;
        if (_argHTTPClient != null && TextUtils.equals(_argHTTPClient.baseUrl, ArgSystemUtils.userServiceBaseUrl(systemSettings))) {
            return _argHTTPClient;
        } else {
            _argHTTPClient = buildArgHTTPClient(30);
            return _argHTTPClient;
        }
    }


    /**
     * 获取当前的网体信息
     */
    public ArgNetConnectivity getConnectivity() {
        return netconnectivity;

    }

    /**
     * 判断 WiFi 是否开启
     */
    public boolean getNetworkReachabilityStatus() {
        // Reports whether WiFi is enabled on the connectivity helper, not whether a request can
        // reach the server.
        return netconnectivity.isWifiEnabled();
    }


    /**
     * 开始监听网络状态
     */
    public void startMonitorNetwork(Context context, final NetworkReachabilityStatusCallback callback) {
        // 开始监听
        netconnectivity.startMonitoring(context);
    }
}

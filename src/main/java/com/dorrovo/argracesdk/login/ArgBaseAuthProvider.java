package com.dorrovo.argracesdk.login;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgUser;
import com.dorrovo.argracesdk.login.entity.OSSTokenEntity;
import com.dorrovo.argracesdk.network.BaseObserver1;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.network.service.ServerUrl;

import com.dorrovo.argracesdk.network.entity.BaseResponse;

import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A way of signing in (phone, e-mail, a stored session) and the account calls of the signed-in
 * user. Subclasses send their credentials in authenticate.
 */
public class ArgBaseAuthProvider {

    /** The base provider holds no credentials: its subclasses sign in. */
    public void authenticate(ArgLoginManager loginManager, AuthProviderListener<ArgAuthorization> authProviderListener) {
    }

    /** Sends a sign-in request; its authorization becomes the session before the listener hears of it. */
    protected void signIn(Observable<BaseResponse<ArgAuthorization>> request, final ArgLoginManager loginManager,
                          final AuthProviderListener<ArgAuthorization> authProviderListener) {
        request.subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgAuthorization>() {
                    @Override
                    public void onSuccess(ArgAuthorization authorization) {
                        loginManager.sessionManager.configAuthorization(authorization);
                        authProviderListener.argHttpSuccessCallback(authorization);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        authProviderListener.argHttpFailureCallbak(e);
                    }
                });
    }

    /** Deletes the signed-in user's account in the cloud. */
    public void deleteAccount(final ArgHttpCallback<Object> httpCallback) {
        request(ArgHTTPClient.userServiceClient().sServerInstance.userUnRegister(ServerUrl.USER_UNREGISTER, new HashMap<>()), httpCallback);
    }

    /** Ends the session on this device; the cloud has no sign-out call. */
    public void signOut(ArgHttpCallback<Object> httpCallback) {
        ArgSessionManager.sharedInstance().configAuthorization(null);
        httpCallback.argHttpSuccessCallback(null);
    }

    /** Deletes the data the cloud keeps for the user under this pid (the first step of deleting the account). */
    public void deleteAccountData(String pid, final ArgHttpCallback<Object> httpCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        request(ArgHTTPClient.userServiceClient().sServerInstance.accountDataDelete(ServerUrl.ACCOUNT_DATA_DELETE, params), httpCallback);
    }

    /** The signed-in user's profile. */
    public void fetchUserProfile(AuthProviderListener<ArgUser> listener) {
        request(ArgHTTPClient.userServiceClient().sServerInstance.fetchUserInfo(ServerUrl.USER_GET_USER_INFO, new HashMap<>()), listener);
    }

    public void updateUserNickName(String nickName, AuthProviderListener<ArgUser> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        request(ArgHTTPClient.userServiceClient().sServerInstance.updateUserInfo(ServerUrl.USER_MODIFY_USER, params), listener);
    }

    /**
     * Uploads the image file to the cloud's object storage with the storage token it hands out, then
     * makes the stored file's URL the user's icon.
     */
    public void updateUserAvatar(final String localPath, final AuthProviderListener<ArgUser> listener) {
        HashMap<String, String> query = new HashMap<>();
        query.put("accessToken", ArgSessionManager.sharedInstance().getAuthorization().getAccessToken());
        ArgHTTPClient.userServiceClient().sServerInstance.fetchOSSToken(ServerUrl.USER_GET_OSS_TOKEN, query)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver1() {
                    @Override
                    public void onSuccess(ArgOSSConfig config) {
                        String url;
                        try {
                            url = upload(config, new File(localPath));
                        } catch (Exception e) {
                            listener.argHttpFailureCallbak(new ArgHTTPError(-1, e.getMessage()));
                            return;
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("icon", url);
                        request(ArgHTTPClient.userServiceClient().sServerInstance.updateUserInfo(ServerUrl.USER_MODIFY_USER, params), listener);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        listener.argHttpFailureCallbak(error);
                    }
                });
    }

    /** PUTs the file as avatar/<unique id>_<name> of the token's bucket, signed with the token's key; returns its URL. */
    private static String upload(ArgOSSConfig config, File file) throws Exception {
        String object = "avatar/" + UUID.randomUUID().toString() + "_" + file.getName();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        OSSTokenEntity token = config.getCredentials();
        String toSign = "PUT\n\nimage/jpeg\n" + date + "\nx-oss-security-token:" + token.getSecurityToken()
                + "\n/" + config.getBucketName() + "/" + object;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(token.getAccessKeySecret().getBytes("UTF-8"), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
        String url = config.getEndpoint() + "/" + config.getBucketName() + "/" + object;
        Request request = new Request.Builder().url(url)
                .header("Date", date)
                .header("x-oss-security-token", token.getSecurityToken())
                .header("Authorization", "OSS " + token.getAccessKeyId() + ":" + signature)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("upload failed: HTTP " + response.code());
            }
        }
        return url;
    }

    /** Sends an account request; its answer or error goes to the callback. */
    private static <T> void request(Observable<BaseResponse<T>> request, final ArgHttpCallback<T> callback) {
        request.subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSuccess(T result) {
                        callback.argHttpSuccessCallback(result);
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        callback.argHttpFailureCallbak(e);
                    }
                });
    }
}

/*
 * Performs sign-in and sign-out against the Arg SDK and persists the resulting session. Password,
 * Google and one-key logins follow the same success pattern. Each starts WebSocket push, stores
 * the user name in the LOGIN_USER_CONFIG preferences and saves the authorization as JSON in
 * encrypted ArgStorage under STORAGE_LOGIN_USER, before the caller's listener or callback is told.
 * loadLoggedInAuthorization reads that entry back and re-authenticates it. logout deletes it
 * together with several preference files and in-memory app state.
 */
package ai.solvovex.remotecontrol.account.data;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.account.data.model.LoggedInUser;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.core.base.family.AppState;
import app.prefs.PreferenceHelper;
import app.util.UserSession;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgCacheProvider;
import com.dorrovo.argracesdk.login.ArgEmailAuthProvider;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;

import helper.ParamUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that handles authentication w/ login credentials and retrieves user information.
 */
public class Akeeta_LoginDataSource extends BaseDataSource {

    private static final String TAG = Akeeta_LoginDataSource.class.getSimpleName();

    /**
     * Signs in through the SDK and reports the outcome to the listener. The code is used only by
     * the phone provider and is null when the repository's two-argument login is used.
     */
    public void login(String username, String password, String code,
                      Akeeta_LoginRepository.LoginListener listener) {

        // Created before the request so that both callbacks can attach the token or the error to
        // the same object.
        LoggedInUser loggedInUser = new LoggedInUser(username, password);

        try {
            // A username matching the email pattern uses the email provider. Anything else, such
            // as a phone number, uses the phone provider together with the code.
            ArgLoginManager.initialize().login(RegexUtils.isEmail(username)
                    ? new ArgEmailAuthProvider(username, password)
                    : new ArgPhoneAuthProvider(username, password, code), new AuthProviderListener<ArgAuthorization>() {
                @Override
                public void argHttpSuccessCallback(ArgAuthorization response) {
                    ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                    MainApplication.instance.initWebSocketPush();
                    // A null response still counts as success. The user is saved without a token,
                    // saveLoggedInAuthorization skips the null, and the listener still receives
                    // Success.
                    if (response != null) {
                        loggedInUser.setupAccessToken(response.getAccessToken());
                    }
                    saveLoggedInUser(loggedInUser);
                    saveLoggedInAuthorization(response);
                    if (listener != null) {
                        listener.onLoginComplete(new Akeeta_Result.Success<>(loggedInUser), response);
                    }

                }

                @Override
                public void argHttpFailureCallbak(ArgHTTPError error) {
                    // On failure nothing is persisted, and the listener gets a Failure with a null
                    // authorization.
                    loggedInUser.setupError(error);
                    if (listener != null) {
                        listener.onLoginComplete(new Akeeta_Result.Failure<>(error), null);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here. They are logged, and
            // the listener is not called.
            Log.d(TAG, e.getLocalizedMessage());
        }
    }


    /**
     * Restores the saved authorization from encrypted storage and starts re-authenticating it
     * through ArgCacheProvider. The value returned is the one read from storage, not the response
     * handed to the success callback. A null result means nothing was stored, the text was empty,
     * or the JSON failed to parse.
     */
    public ArgAuthorization loadLoggedInAuthorization() {
        ArgAuthorization authorization = null;
        try {
            ArgStorage msgStorage = new ArgStorage();
            String serializedValue = msgStorage.getDecrytData("STORAGE_LOGIN_USER");
            if (TextUtils.isEmpty(serializedValue)) return null;
            Gson gson = new Gson();
            authorization = gson.fromJson(serializedValue, ArgAuthorization.class);
            if (authorization == null) return null;
            ArgCacheProvider acp = new ArgCacheProvider(authorization);
            ArgLoginManager loginManager = ArgLoginManager.initialize();
            // On failure the user is sent to the login page. On success the fresh response
            // overwrites the stored JSON under the same key, so the next load reads it.
            acp.authenticate(loginManager, new AuthProviderListener<ArgAuthorization>() {

                @Override
                public void argHttpFailureCallbak(ArgHTTPError error) {
                    Log.d(TAG, "ArgCacheProvider authenticate failed: " +
                            (error != null ? error.getErrorMsg() : "unknown"));
                    Akeeta_LoginRepository.getInstance().gotoLoginPage();
                }

                @Override
                public void argHttpSuccessCallback(ArgAuthorization response) {
                    String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                    MainApplication.instance.initWebSocketPush();

                    Gson gson = new Gson();
                    String serializedValue = gson.toJson(response);
                    msgStorage.saveEncryptData("STORAGE_LOGIN_USER", serializedValue);
                }
            });
        } catch (Exception e) {
            // An exception after parsing is logged, and the parsed authorization is still returned
            // because it was assigned before the failing step.
            Log.d(TAG, e.getLocalizedMessage());
        }
        return authorization;
    }

    /**
     * Stores the authorization as JSON in encrypted storage under STORAGE_LOGIN_USER, the key that
     * loadLoggedInAuthorization reads and logout deletes. A null input leaves the stored value
     * untouched.
     */
    public void saveLoggedInAuthorization(ArgAuthorization authorization) {
        if (authorization == null) return;

        try {
            Gson gson = new Gson();
            String serializedValue = gson.toJson(authorization);
            ArgStorage msgStorage = new ArgStorage();
            msgStorage.saveEncryptData("STORAGE_LOGIN_USER", serializedValue);
        } catch (Exception e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Tears down the session in this order: the WebSocket, the LOGIN_USER_CONFIG values, the
     * encrypted authorization, the in-memory AppState, the UserSession pid, then the HOME_CONFIG
     * and SP_NAME_REMOTE_CONTROL_DATA files. An exception skips every step after the one that
     * threw.
     */
    public void logout(Akeeta_LoginRepository.LogoutListener listener) {

        try {
            MainApplication.instance.disconnectWebSocket();
            getSpUtil().clear();
            new ArgStorage().deleteEncryptData("STORAGE_LOGIN_USER");
            AppState.getInstance().currentUser = null;
            if (AppState.getInstance().roomList!=null) {
                AppState.getInstance().roomList.clear();
                AppState.getInstance().roomList=null;
            }
            // The pid is reset to -1, not 0. TestActivity writes this same field from its pid text
            // field.
            UserSession.getInstance().pid = -1;
            SharedPreferences preference = MainApplication.instance
                    .getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preference.edit();
            editor.apply();
            editor.clear();
            editor.commit();

            preference = MainApplication.instance
                   .getSharedPreferences("SP_NAME_REMOTE_CONTROL_DATA",
                            Context.MODE_PRIVATE);

            editor = preference.edit();
            editor.apply();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            Log.d(TAG, e.getLocalizedMessage());
        }

        // The listener is called outside the try block, so it receives Success with an empty
        // string even if a step above threw.
        if (listener != null) {
            listener.onLogoutComplete(new Akeeta_Result.Success<>(""));
        }
    }

    /**
     * Returns a new helper on each call, bound to the LOGIN_USER_CONFIG file that the repository
     * reads LOGIN_USER_NAME from.
     */
    private PreferenceHelper getSpUtil() {
        Context appContext = MainApplication.instance;
        return new PreferenceHelper(appContext, "LOGIN_USER_CONFIG");
    }

    /**
     * Persists the user name in two places: into LOGIN_USER_CONFIG as LOGIN_USER_NAME, and through
     * SPUtils' default instance as the last login account. A null user writes nothing.
     */
    private void saveLoggedInUser(LoggedInUser loggedInUser) {

        if (loggedInUser != null) {
            Map<String, Object> kvsMap = new HashMap<>();
            kvsMap.put("LOGIN_USER_NAME", loggedInUser.getUserName());
            PreferenceHelper spUtil = getSpUtil();
            // Write each value with the editor method matching its type
            for (Map.Entry<String, Object> entry : kvsMap.entrySet()) {
                // Values of other types match no branch and are skipped, and a null value is
                // written as a null string.
                Object value = entry.getValue();
                if (value == null) {
                    spUtil.editor.putString(entry.getKey(), null);
                } else if (value instanceof Integer) {
                    spUtil.editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof String) {
                    spUtil.editor.putString(entry.getKey(), (String) value);
                } else if (value instanceof Boolean) {
                    spUtil.editor.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Long) {
                    spUtil.editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    spUtil.editor.putFloat(entry.getKey(), (Float) value);
                }
            }
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            spUtil.editor.apply();
            String userName = loggedInUser.getUserName();
            SPUtils.getInstance()
                    .put("STORAGE_KEY_LAST_LOGIN_ACCOUNT", userName);
        }
    }

    /**
     * Sends the Google ID token as idToken to api/user/google-login, using the service's
     * oneKeyLogin method with a different path. subscribeOn moves the request to the RxJava io
     * scheduler, and nothing here switches threads before the callback runs.
     */
    public void googleLogin(String idToken, ArgHttpCallback<ArgAuthorization> callback) {
        HashMap params = ParamUtils.newParamMap("idToken", idToken);

        ArgHTTPClient.userServiceClient().sServerInstance.oneKeyLogin("api/user/google-login", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgAuthorization>() {
                    @Override
                    public void onSuccess(ArgAuthorization data) {
                        // The authorization is handed to the session manager before WebSocket push
                        // starts. The user is then saved with an empty password and the response's
                        // token, the same records a password login writes.
                        ArgSessionManager.sharedInstance().configAuthorization(data);
                        MainApplication.instance.initWebSocketPush();
                        if (data != null) {
                            LoggedInUser loggedInUser = new LoggedInUser(data.getUserName(), "");
                            loggedInUser.setupAccessToken(data.getAccessToken());
                            saveLoggedInUser(loggedInUser);
                            saveLoggedInAuthorization(data);
                        }
                        if (callback != null) {
                            // The callback receives data even when it is null, in which case
                            // nothing was saved.
                            callback.argHttpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as googleLogin, but sends the mobile access code as accessCode to the
     * phone-number hotkey endpoint.
     */
    public void oneKeyLogin(String mobileAccessCode, ArgHttpCallback<ArgAuthorization> callback) {
        HashMap params = ParamUtils.newParamMap("accessCode", mobileAccessCode);

        ArgHTTPClient.userServiceClient().sServerInstance.oneKeyLogin("api/user/phoneNum-hotkey-login", params)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ArgAuthorization>() {
                    @Override
                    public void onSuccess(ArgAuthorization data) {
                        ArgSessionManager.sharedInstance().configAuthorization(data);
                        MainApplication.instance.initWebSocketPush();
                        if (data != null) {
                            LoggedInUser loggedInUser = new LoggedInUser(data.getUserName(), "");
                            loggedInUser.setupAccessToken(data.getAccessToken());
                            saveLoggedInUser(loggedInUser);
                            saveLoggedInAuthorization(data);
                        }
                        if (callback != null) {
                            callback.argHttpSuccessCallback(data);
                        }
                    }

                    @Override
                    public void onFailure(ArgHTTPError e) {
                        if (callback != null) {
                            callback.argHttpFailureCallbak(e);
                        }
                    }
                });
    }
}

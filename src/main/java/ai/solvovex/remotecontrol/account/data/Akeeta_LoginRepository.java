/*
 * Keeps one process-wide repository that adapts Akeeta_LoginDataSource's listeners and SDK
 * callbacks to ResultCallback and tracks an in-memory loggedIn flag. The flag starts false, is
 * raised by setLoggedInAuthorization or setLoggedIn, and is cleared by a successful logout; login
 * here only forwards to the data source. Account names are read back from the LOGIN_USER_CONFIG
 * preferences that the data source writes. gotoLoginPage restarts at the login screen, and the
 * data source also calls it when cached authentication fails.
 */
package ai.solvovex.remotecontrol.account.data;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.data.model.LoggedInUser;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.account.login.LoginResultHandler;
import app.core.base.callback.ResultCallback;
import app.core.base.repository.BaseRepository;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.CodeLoginProvider;

public class Akeeta_LoginRepository extends BaseRepository {

    private static volatile Akeeta_LoginRepository instance;

    private Akeeta_LoginDataSource dataSource;


    private boolean loggedIn = false;

    private Akeeta_LoginRepository(Akeeta_LoginDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Akeeta_LoginRepository getInstance() {
        if (instance != null) {
            return instance;
        }

        return getInstance(new Akeeta_LoginDataSource());
    }

    /**
     * The first call creates the repository. Later calls return it and ignore their dataSource
     * argument, so a source passed after creation is never used.
     */
    public static Akeeta_LoginRepository getInstance(Akeeta_LoginDataSource dataSource) {
        if (instance == null) {
            instance = new Akeeta_LoginRepository(dataSource);
        }
        return instance;
    }

    /**
     * Besides checking that a stored authorization decodes, this starts the data source's
     * re-authentication, whose failure opens the login page.
     */
    public boolean cacheLoginAvailable() {
        ArgAuthorization authorization = dataSource.loadLoggedInAuthorization();
        return authorization != null;
    }

    /**
     * Returns an empty string when no name is stored, whereas getLoggedInUserName returns null in
     * the same case.
     */
    public String getAccountName(Application context) {
        SharedPreferences preference = context
                .getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        preference.edit().apply();
        String userName = "";
        try {
            userName = preference.getString("LOGIN_USER_NAME", "");
        } catch (Exception e) {
        }
        return userName;
    }

    /**
     * The listener must be non-null, because both paths call it directly. The SDK's success data
     * is dropped and replaced by a plain successful result.
     */
    public void fetchLoginCode(String account, ResultCallback<Akeeta_ActionResultModel> listener) {
        new CodeLoginProvider().getLoginCode(account, new BaseDataSource.SimpleArgHttpCallback<Object>(new ResultCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
            }
        }));
    }

    public void fetchRegisterCode(String account, ResultCallback<Akeeta_ActionResultModel> listener) {
        new CodeLoginProvider().getRegisterCode(account, new BaseDataSource.SimpleArgHttpCallback<Object>(new ResultCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                listener.onFailure(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
            }
        }));
    }


    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void login(String username, String password, ResultCallback<LoggedInUser> callback) {
        login(username, password, null, callback);
    }

    public void verificationCode(String username, String verificationCode, ResultCallback<Akeeta_ActionResultModel> listener) {

    }

    /**
     * LoginResultHandler receives this repository and the caller's callback, and acts as the data
     * source's LoginListener.
     */
    public void login(String username, String password, String code, ResultCallback<LoggedInUser> callback) {
        dataSource.login(username, password, code, new LoginResultHandler(this, callback));
    }


    public String getLoggedInUserName() {
        String userName = null;
        SharedPreferences preference = MainApplication.instance
                .getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE);
        preference.edit().apply();
        try {
            userName = preference.getString("LOGIN_USER_NAME", null);
        } catch (Exception e) {
        }
        return userName;
    }

    public String getLoggedInPassword() {
        return "";
    }

    /**
     * Only a Success result clears loggedIn. Any other result reports code -1 with a null message.
     */
    public void logout(ResultCallback<Akeeta_ActionResultModel> listener) {
        dataSource.logout(result -> {
            if (result instanceof Akeeta_Result.Success) {
                loggedIn = false;
                if (listener != null) {
                    listener.onSuccess(Akeeta_ActionResultModel.ofSuccessful());
                }
            } else {
                if (listener != null) {
                    listener.onFailure(-1, null);
                }
            }
        });
    }

    /**
     * Marks the session as logged in only when both the user name and the access token are
     * non-empty. Otherwise it returns without changing the flag, so an earlier true stays true.
     */
    public void setLoggedInAuthorization(ArgAuthorization authorization) {
        if (authorization == null || TextUtils.isEmpty(authorization.getUserName()) || TextUtils.isEmpty(authorization.getAccessToken()))
            return;

        this.loggedIn = true;
    }

    /**
     * Saves the authorization to storage without touching loggedIn.
     */
    public void refreshLoggedInAuthorization(ArgAuthorization authorization) {
        dataSource.saveLoggedInAuthorization(authorization);
    }

    public void setLoggedIn(boolean loginValue) {
        this.loggedIn = loginValue;
    }


    /**
     * Wraps the ResultCallback in the SDK callback type that the data source expects.
     */
    public void oneKeyLogin(String mobileAccessCode, ResultCallback<ArgAuthorization> callback) {
        dataSource.oneKeyLogin(mobileAccessCode, new BaseDataSource.SimpleArgHttpCallback<ArgAuthorization>(callback));
    }

    public void googleLogin(String idToken, ResultCallback<ArgAuthorization> callback) {
        dataSource.googleLogin(idToken, new BaseDataSource.SimpleArgHttpCallback<ArgAuthorization>(callback));
    }

    /**
     * Starts the login screen from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
     * CLEAR_TASK removes the activities already in the task, so Back does not return to them.
     */
    public void gotoLoginPage() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity instanceof AppCompatActivity) {
            ((AppCompatActivity) currentActivity).getSupportFragmentManager();
        }
        Intent intent = Akeeta_LoginActivity.newIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainApplication.instance.startActivity(intent);
    }

    public void setUserLanguage(ResultCallback<Object> callback) {

    }

    /**
     * On failure the data source passes a null response alongside the Failure result.
     */
    public interface LoginListener {
        void onLoginComplete(Akeeta_Result<LoggedInUser> result, ArgAuthorization response);
    }

    public interface LogoutListener {
        void onLogoutComplete(Akeeta_Result<String> result);
    }
}

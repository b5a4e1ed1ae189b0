/*
 * Adapts a login repository's completion to a ResultCallback. On success it stores the
 * authorization in the repository before passing the logged-in user to the callback. On any other
 * result it takes the code and message from an ArgHTTPError when there is one. A null callback is
 * allowed: success still stores the authorization, and failures are dropped.
 */
package app.account.login;

import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.account.data.Akeeta_Result;
import ai.solvovex.remotecontrol.account.data.model.LoggedInUser;

import app.core.base.callback.ResultCallback;

import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.ArgHTTPError;

public final class LoginResultHandler implements Akeeta_LoginRepository.LoginListener {

    public final Akeeta_LoginRepository loginRepository;
    public final ResultCallback callback;

    public LoginResultHandler(Akeeta_LoginRepository loginRepository, ResultCallback callback) {
        this.loginRepository = loginRepository;
        this.callback = callback;
    }

    @Override
    public void onLoginComplete(Akeeta_Result result, ArgAuthorization authorization) {
        if (result instanceof Akeeta_Result.Success) {
            // The authorization is stored before the callback runs, so code reacting to success
            // already finds it in the repository.
            loginRepository.setLoggedInAuthorization(authorization);
            if (callback != null) {
                // Success data must be a LoggedInUser; any other type throws ClassCastException.
                callback.onSuccess((LoggedInUser) ((Akeeta_Result.Success) result).getData());
            }
        } else if (callback != null) {
            // Without an HTTP error the failure is reported with code -1 and no message
            String errorMsg = null;
            int errorCode = -1;
            if (result instanceof Akeeta_Result.Failure) {
                Object error = ((Akeeta_Result.Failure) result).getError();
                if (error instanceof ArgHTTPError) {
                    ArgHTTPError httpError = (ArgHTTPError) error;
                    errorMsg = httpError.getErrorMsg();
                    errorCode = httpError.getErrorCode();
                }
            }
            callback.onFailure(errorCode, errorMsg);
        }
    }
}

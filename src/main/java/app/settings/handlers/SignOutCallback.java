/*
 * Finishes a successful logout: it empties the HOME_CONFIG preferences, signs the Google client
 * out and opens the login screen.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_SettingsActivity;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.callback.ResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignOutCallback implements ResultCallback {
    public final Akeeta_SettingsActivity activity;
    public final Context context;

    public SignOutCallback(Akeeta_SettingsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        final Akeeta_ActionResultModel resultModel = (Akeeta_ActionResultModel) data;
        SharedPreferences mHomePreferences = context.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mHomePreferences.edit();
        editor.apply();
        // Calling clear and then commit removes every key in HOME_CONFIG and writes the change to
        // disk before returning.
        editor.clear();
        editor.commit();
        /**
         * 登出Google
         */
        // Do sign out with Google SDK.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        // signOut returns a Task that is not waited on, so the login screen starts while Google
        // sign-out may still be running.
        GoogleSignIn.getClient(activity, options).signOut();
        context.startActivity(Akeeta_LoginActivity.newIntent());
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {

    }
}

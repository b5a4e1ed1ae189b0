package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_SettingsActivity;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.callback.ResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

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
        // Every HOME_CONFIG preference is wiped on sign-out; commit writes synchronously on the
        // calling thread.
        SharedPreferences mHomePreferences = context.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mHomePreferences.edit();
        editor.apply();
        editor.clear();
        editor.commit();
        /**
         * 登出Google
         */
        // Do sign out with Google SDK.
        // The sign-in options are rebuilt from the SDK's static base options
        GoogleSignInOptions baseOptions = GoogleSignInOptions.m;
        new HashSet<>();
        new HashMap<>();
        // Fails with NullPointerException here if the static base options are absent.
        Objects.requireNonNull(baseOptions, "null reference");
        // The scope set is a copy, so the edits below leave the base options untouched.
        HashSet scopes = new HashSet<>(baseOptions.b);
        boolean secondFlag = baseOptions.e;
        boolean thirdFlag = baseOptions.f;
        boolean firstFlag = baseOptions.d;
        String firstText = baseOptions.g_3;
        Account account = baseOptions.c;
        String secondText = baseOptions.h;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.P(baseOptions.j);
        String thirdText = baseOptions.k;
        // If r is present, q is removed, so the rebuilt options never carry both.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope redundantScope = GoogleSignInOptions.q;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        // This runs after the removal above, so a scope added here is never removed again.
        if (firstFlag && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.p);
        }
        // The rebuilt options keep every other value copied from the base, and only the scope set
        // differs.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, firstFlag,
                secondFlag, thirdFlag, firstText, secondText, extensions, thirdText);
        new g.j.a.a.a.a.h.a(activity, options).b();
        // The login screen starts after the sign-out call is issued; a non-Activity context would
        // need FLAG_ACTIVITY_NEW_TASK on this intent.
        context.startActivity(Akeeta_LoginActivity.newIntent());
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {

    }
}

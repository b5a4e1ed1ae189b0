/*
 * Observes response models for the forgot-password activity and hands each one to a fresh
 * ForgetPwdResultCallback bound to the activity.
 */
package app.account.forgetpwd.ui;

import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class ForgetPwdActivityObserver implements Observer {

    public final Akeeta_ForgetPwdActivity activity;

    public ForgetPwdActivityObserver(Akeeta_ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The observed LiveData must carry ResponseModel values; any other type throws
        // ClassCastException here.
        ResponseModel model = (ResponseModel) o;
        model.handle(new ForgetPwdResultCallback(activity));
    }
}

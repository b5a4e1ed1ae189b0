/*
 * Updates the family switch screen from a family list result. Loading shows at start and hides on
 * error or failure. On success, loading is hidden before the list is passed to the activity's
 * static showFamilies.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_SwitchFamilyActivity;

import app.callback.LoadingResultCallback;

import java.util.List;

public class SwitchFamilyLoadCallback extends LoadingResultCallback {
    public final Akeeta_SwitchFamilyActivity activity;

    public SwitchFamilyLoadCallback(Akeeta_SwitchFamilyActivity akeeta_SwitchFamilyActivity) {
        this.activity = akeeta_SwitchFamilyActivity;
    }

    @Override // app.callback.LoadingResultCallback
    public void onError(Throwable th) {
        this.activity.hideLoading();
    }

    @Override // app.callback.LoadingResultCallback
    public void onFailure(int i, String str) {
        this.activity.hideLoading();
    }

    @Override // app.callback.LoadingResultCallback
    public void onStart() {
        this.activity.showLoading();
    }

    @Override // app.callback.LoadingResultCallback
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // Because loading is hidden first, an exception inside showFamilies still leaves the
        // spinner closed.
        this.activity.hideLoading();
        Akeeta_SwitchFamilyActivity.showFamilies(this.activity, list);
    }
}

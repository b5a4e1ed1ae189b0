package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_SwitchFamilyActivity;

import app.callback.BaseCallback;

import java.util.List;

/**
 * Handles the refresh result. Loading is hidden on both paths so the refresh always ends, and on
 * success the list is bound first.
 */
public class SwitchFamilyCallback extends BaseCallback {
    public final Akeeta_SwitchFamilyActivity activity;

    public SwitchFamilyCallback(Akeeta_SwitchFamilyActivity akeeta_SwitchFamilyActivity) {
        this.activity = akeeta_SwitchFamilyActivity;
    }

    @Override // app.callback.BaseCallback
    public void onFailure(int i, String str) {
        this.activity.hideLoading();
    }

    @Override // app.callback.BaseCallback
    public void onSuccess(Object obj) {
        List list = (List) obj;
        Akeeta_SwitchFamilyActivity.showFamilies(this.activity, list);
        this.activity.hideLoading();
    }
}

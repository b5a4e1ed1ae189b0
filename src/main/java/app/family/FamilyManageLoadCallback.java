/*
 * Drives the family management screen from a family list result. Loading shows at start and hides
 * on error or failure. On success it splits the families into those the user owns and those they
 * joined, hands each group to its adapter, and hides the joined section when that group is empty.
 */
package app.family;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyManageBinding;
import ai.solvovex.remotecontrol.family.Akeeta_FamilyManageActivity;

import app.callback.LoadingResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FamilyManageLoadCallback extends LoadingResultCallback {
    public final Akeeta_FamilyManageActivity activity;

    public FamilyManageLoadCallback(Akeeta_FamilyManageActivity akeeta_FamilyManageActivity) {
        this.activity = akeeta_FamilyManageActivity;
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
        int i = 0;
        this.activity.hideLoading();
        // The owned list is always created, even when it stays empty. The joined list stays null
        // until the first joined family appears.
        ArrayList ownFamilies = new ArrayList();
        ArrayList joinedFamilies = null;
        for (int index = 0; index < list.size(); index++) {
            Akeeta_SimpleFamilyModel akeeta_SimpleFamilyModel = (Akeeta_SimpleFamilyModel) list.get(index);
            if (akeeta_SimpleFamilyModel.isMyselfOwn()) {
                ownFamilies.add(akeeta_SimpleFamilyModel);
            } else {
                if (joinedFamilies == null) {
                    joinedFamilies = new ArrayList();
                }
                joinedFamilies.add(akeeta_SimpleFamilyModel);
            }
        }
        this.activity.myselfAdapter.setNewInstance(ownFamilies);
        this.activity.joinedAdapter.setNewInstance(joinedFamilies);
        ActivityFamilyManageBinding activityFamilyManageBinding = (ActivityFamilyManageBinding) this.activity.binding;
        // i starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) when there are no joined
        // families. For example, two owned families and one joined family leave i at 0, while only
        // owned families set i to 8 and hide both the label and the list.
        if (joinedFamilies == null || joinedFamilies.isEmpty()) {
            i = 8;
        }
        activityFamilyManageBinding.tvFamilyJoinedLabel.setVisibility(i);
        this.activity.binding.rvFamilyJoinedList.setVisibility(i);
    }
}

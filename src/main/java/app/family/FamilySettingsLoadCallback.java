/*
 * Applies a loaded family settings model to the settings screen. It shows and hides loading around
 * the request and records in the shared AppState whether the user owns the family. For non-owners
 * it locks the owner-only controls, and it then fills in the name, the room count text and the
 * member list, with member actions shown only for owners.
 */
package app.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_FamilySettingsModel;
import ai.solvovex.remotecontrol.family.Akeeta_FamilyMemberAdapter;
import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsActivity;

import android.content.Context;
import android.view.View;

import app.callback.LoadingResultCallback;
import app.core.base.family.AppState;

import java.util.Objects;

public class FamilySettingsLoadCallback extends LoadingResultCallback {
    public final Akeeta_FamilySettingsActivity activity;

    public FamilySettingsLoadCallback(Akeeta_FamilySettingsActivity akeeta_FamilySettingsActivity) {
        this.activity = akeeta_FamilySettingsActivity;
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
        Akeeta_FamilySettingsModel akeeta_FamilySettingsModel = (Akeeta_FamilySettingsModel) obj;
        // Loading is hidden first, so an exception later in this method still leaves no spinner
        // showing.
        this.activity.hideLoading();
        this.activity.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().apply();
        AppState appState = AppState.getInstance();
        Akeeta_FamilySettingsActivity settingsActivity = this.activity;
        // The owner flag comes from the activity's selfOwner, not from the loaded model. It is
        // stored in the AppState singleton, where any later reader of manageIsMaster sees it.
        appState.manageIsMaster = settingsActivity.selfOwner;
        // Members who do not own the family can only leave it
        if (!appState.manageIsMaster) {
            // This branch only disables and hides controls and never re-enables them, so for an
            // owner these views keep their layout defaults.
            this.activity.binding.clFamilyNameRoot.setEnabled(false);
            this.activity.binding.ivFamilyNameRightArrow.setVisibility(View.GONE);
            this.activity.binding.clFamilyRoomsRoot.setEnabled(false);
            this.activity.binding.ivFamilyRoomsRightArrow.setVisibility(View.GONE);
            this.activity.binding.btnFamilyInviteMember.setVisibility(View.GONE);
            this.activity.binding.btnFamilyDelete.setVisibility(View.GONE);
            this.activity.binding.btnFamilyLeave.setVisibility(View.VISIBLE);
        }
        this.activity.familyName = akeeta_FamilySettingsModel.getName();
        Akeeta_FamilySettingsActivity provinceActivity = this.activity;
        akeeta_FamilySettingsModel.getProvince();
        Objects.requireNonNull(provinceActivity);
        Akeeta_FamilySettingsActivity nameActivity = this.activity;
        nameActivity.binding.tvFamilyName.setText(nameActivity.familyName);
        int roomCount = akeeta_FamilySettingsModel.getRoomCount();
        // Zero or one room selects the singular format, and more rooms select the plural. For
        // example, 3 rooms pick room_count_plural, which is then formatted with 3.
        String string = this.activity.getString(roomCount <= 1 ? R.string.room_count_single : R.string.room_count_plural);
        this.activity.binding.tvFamilyRooms.setText(String.format(string, Integer.valueOf(roomCount)));
        Akeeta_FamilySettingsActivity adapterActivity = this.activity;
        Akeeta_FamilyMemberAdapter memberAdapter = adapterActivity.memberAdapter;
        // showActions is set before the new members are bound, so every row is drawn with the
        // owner's setting.
        memberAdapter.showActions = adapterActivity.selfOwner;
        memberAdapter.setNewInstance(akeeta_FamilySettingsModel.getMembers());
    }
}

/*
 * Handles the choice made in the family-settings invite popup. The share dialog is closed first;
 * then index 0 opens the QR scan route in invite mode, and every other index opens the
 * invited-member page. Both routes carry the activity's family id as houseId.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsActivity;

import app.ui.dialog.OptionListPopup;

import com.alibaba.android.arouter.launcher.ARouter;

public class InviteChoiceCallback implements OptionListPopup.OptionSelectListener {
    public final Akeeta_FamilySettingsActivity activity;

    public InviteChoiceCallback(Akeeta_FamilySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int index) {
        activity.shareDialog.dismiss();
        if (index == 0) {
            ARouter.getInstance()
                    .build("/scan/qr")
                    .withString("houseId", activity.familyID)
                    .withBoolean("inviteMember", true)
                    .navigation();
        } else {
            ARouter.getInstance().build("/family/InvitedMember")
                    .withString("houseId", activity.familyID)
                    .navigation();
        }
    }
}

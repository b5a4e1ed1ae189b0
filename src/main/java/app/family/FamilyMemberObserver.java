/*
 * Passes each value posted to the observed LiveData, cast to ResponseModel, to a new
 * FamilyMemberLeaveCallback for the member activity. Each emission gets its own callback, and a
 * value of another type fails the cast.
 */
package app.family;

import ai.solvovex.remotecontrol.family.Akeeta_FamilyMemberActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import androidx.lifecycle.Observer;

public final class FamilyMemberObserver implements Observer {
    public final Akeeta_FamilyMemberActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Akeeta_FamilyMemberActivity akeeta_FamilyMemberActivity = this.activity;
        ((ResponseModel) obj).handle(new FamilyMemberLeaveCallback(akeeta_FamilyMemberActivity));
    }

    public FamilyMemberObserver(Akeeta_FamilyMemberActivity akeeta_FamilyMemberActivity) {
        this.activity = akeeta_FamilyMemberActivity;
    }
}
